/*
 * Rebuilds a Tile from a parcel framed by a header and holding tagged fields. Id 2 is the width,
 * id 3 the height and id 4 the byte array. Other ids are skipped, and ensureAtEnd checks that
 * reading stopped at the declared end.
 */
package mapmodel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.Tile;

import parcelutil.ParcelReader;

public final class TileCreator implements Parcelable.Creator<Tile> {
    @Override
    public final Tile createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateHeader(parcel);
        // If a field is missing, the width or height stays 0 and the data stays null.
        byte[] data = null;
        int width = 0;
        int height = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // the field id is kept in the low 16 bits of the header
            switch ((char) header) {
                case 2:
                    width = ParcelReader.readInt(parcel, header);
                    break;
                case 3:
                    height = ParcelReader.readInt(parcel, header);
                    break;
                case 4:
                    data = ParcelReader.createByteArray(parcel, header);
                    break;
                default:
                    ParcelReader.skipField(parcel, header);
                    break;
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new Tile(width, height, data);
    }

    @Override
    public final Tile[] newArray(int size) {
        return new Tile[size];
    }
}
