/*
 * Parcelable creator that rebuilds a zzz. It reads field headers between the object start and its
 * recorded end and decodes field 1 with Credential.CREATOR. Other fields are skipped by size, and
 * the end is verified before wrapping. A missing field 1 leaves the wrapped Credential null.
 */
package app.credential;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelReader;

import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.internal.auth_api.zzz;

public final class CredentialRequestCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.readObjectStart(parcel);
        Credential credential = null;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The field id is the header's low 16 bits; anything other than 1 is skipped.
            if ((65535 & readInt) != 1) {
                ParcelReader.skipUnknownField(parcel, readInt);
            } else {
                credential = ParcelReader.readParcelable(parcel, readInt, Credential.CREATOR);
            }
        }
        ParcelReader.verifyObjectEnd(parcel, end);
        return new zzz(credential);
    }

    /**
     * Array factory required by Parcelable.Creator, typed as zzz so typed array reads work.
     */
    @Override
    public final Object[] newArray(int size) {
        return new zzz[size];
    }
}
