/*
 * Parcelable creator that rebuilds a zzt from a parcel. It reads the object header to find where
 * the object ends, then walks field headers up to that point. It keeps field 1 as a Credential and
 * skips every other field. It checks the end position before wrapping the Credential, which stays
 * null if field 1 is absent.
 */
package app.credential;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelReader;

import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.internal.auth_api.zzt;

public final class CredentialCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.readObjectStart(parcel);
        Credential credential = null;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // Only the low 16 bits of the header are compared with 1 to find the field id.
            if ((65535 & readInt) != 1) {
                ParcelReader.skipUnknownField(parcel, readInt);
            } else {
                // If field 1 appears more than once, the last one read wins.
                credential = ParcelReader.readParcelable(parcel, readInt, Credential.CREATOR);
            }
        }
        ParcelReader.verifyObjectEnd(parcel, end);
        return new zzt(credential);
    }

    @Override
    public final Object[] newArray(int size) {
        return new zzt[size];
    }
}
