/*
 * Rebuilds a VisibleRegion from a parcel framed by a header and holding tagged fields. Ids 2 to 5
 * are the near-left, near-right, far-left and far-right corners, each decoded with LatLng.CREATOR.
 * Id 6 is a LatLngBounds, and other ids are skipped. ensureAtEnd then checks that reading stopped
 * at the declared end.
 */
package mapmodel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.VisibleRegion;

import parcelutil.ParcelReader;

public final class VisibleRegionCreator implements Parcelable.Creator<VisibleRegion> {
    @Override
    public final VisibleRegion createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateHeader(parcel);
        // Any corner or bounds field missing from the parcel stays null in the constructed region.
        LatLng nearLeft = null;
        LatLng nearRight = null;
        LatLng farLeft = null;
        LatLng farRight = null;
        LatLngBounds bounds = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // the field id is kept in the low 16 bits of the header
            switch ((char) header) {
                case 2:
                    nearLeft = ParcelReader.createParcelable(parcel, header, LatLng.CREATOR);
                    break;
                case 3:
                    nearRight = ParcelReader.createParcelable(parcel, header, LatLng.CREATOR);
                    break;
                case 4:
                    farLeft = ParcelReader.createParcelable(parcel, header, LatLng.CREATOR);
                    break;
                case 5:
                    farRight = ParcelReader.createParcelable(parcel, header, LatLng.CREATOR);
                    break;
                case 6:
                    bounds = ParcelReader.createParcelable(parcel, header, LatLngBounds.CREATOR);
                    break;
                default:
                    ParcelReader.skipField(parcel, header);
                    break;
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        // The constructor argument order matches ids 2 through 6, so changing the order of either
        // side swaps corners.
        return new VisibleRegion(nearLeft, nearRight, farLeft, farRight, bounds);
    }

    @Override
    public final VisibleRegion[] newArray(int size) {
        return new VisibleRegion[size];
    }
}
