package mapmodel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.StreetViewSource;

import parcelutil.ParcelReader;

/**
 * Rebuilds a StreetViewSource from a parcel framed by a header, reading only the integer type
 * field.
 */
public final class StreetViewSourceCreator implements Parcelable.Creator<StreetViewSource> {
    @Override
    public final StreetViewSource createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateHeader(parcel);
        int type = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // the field id is kept in the low 16 bits of the header
            if ((char) header != 2) {
                ParcelReader.skipField(parcel, header);
            } else {
                type = ParcelReader.readInt(parcel, header);
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new StreetViewSource(type);
    }

    @Override
    public final StreetViewSource[] newArray(int size) {
        return new StreetViewSource[size];
    }
}
