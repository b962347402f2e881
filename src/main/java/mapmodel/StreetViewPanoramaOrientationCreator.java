/*
 * Rebuilds a StreetViewPanoramaOrientation from a parcel framed by a header and holding tagged
 * fields. Id 2 is the tilt and id 3 is the bearing, both floats, and other ids are skipped. After
 * the loop, ensureAtEnd checks that reading stopped at the declared end.
 */
package mapmodel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.StreetViewPanoramaOrientation;

import parcelutil.ParcelReader;

public final class StreetViewPanoramaOrientationCreator implements Parcelable.Creator<StreetViewPanoramaOrientation> {
    @Override
    public final StreetViewPanoramaOrientation createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateHeader(parcel);
        // A missing tilt or bearing stays 0, and the constructor takes tilt before bearing.
        float tilt = 0.0f;
        float bearing = 0.0f;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // the field id is kept in the low 16 bits of the header
            switch ((char) header) {
                case 2:
                    tilt = ParcelReader.readFloat(parcel, header);
                    break;
                case 3:
                    bearing = ParcelReader.readFloat(parcel, header);
                    break;
                default:
                    ParcelReader.skipField(parcel, header);
                    break;
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new StreetViewPanoramaOrientation(tilt, bearing);
    }

    @Override
    public final StreetViewPanoramaOrientation[] newArray(int size) {
        return new StreetViewPanoramaOrientation[size];
    }
}
