/*
 * Rebuilds TileOverlayOptions from a parcel framed by a header and holding tagged fields. Id 2 is
 * a binder, 3 visible, 4 zIndex, 5 fadeIn and 6 transparency. Other ids are skipped, and
 * ensureAtEnd checks that reading stopped at the declared end.
 */
package mapmodel;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.TileOverlayOptions;

import parcelutil.ParcelReader;

public final class TileOverlayOptionsCreator implements Parcelable.Creator<TileOverlayOptions> {
    @Override
    public final TileOverlayOptions createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateHeader(parcel);
        float transparency = 0.0f;
        // The defaults differ for a missing field: fadeIn starts true but visible starts false. So
        // a parcel without id 5 still fades in, while one without id 3 yields an overlay with
        // visible false.
        boolean fadeIn = true;
        boolean visible = false;
        float zIndex = 0.0f;
        // The binder stays null when id 2 is absent and is passed to the constructor as-is.
        IBinder binder = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // the field id is kept in the low 16 bits of the header
            switch ((char) header) {
                case 2:
                    binder = ParcelReader.readBinder(parcel, header);
                    break;
                case 3:
                    visible = ParcelReader.readBoolean(parcel, header);
                    break;
                case 4:
                    zIndex = ParcelReader.readFloat(parcel, header);
                    break;
                case 5:
                    fadeIn = ParcelReader.readBoolean(parcel, header);
                    break;
                case 6:
                    transparency = ParcelReader.readFloat(parcel, header);
                    break;
                default:
                    ParcelReader.skipField(parcel, header);
                    break;
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new TileOverlayOptions(binder, visible, zIndex, fadeIn, transparency);
    }

    @Override
    public final TileOverlayOptions[] newArray(int size) {
        return new TileOverlayOptions[size];
    }
}
