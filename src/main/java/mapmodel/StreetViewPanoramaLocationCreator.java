/*
 * Rebuilds a StreetViewPanoramaLocation from a parcel framed by a header and holding tagged
 * fields. Id 2 is a typed array of links, each decoded through StreetViewPanoramaLink.CREATOR. Id
 * 3 is a LatLng position and id 4 is the pano id string. Any other id is skipped. After the loop,
 * ensureAtEnd checks that reading stopped at the end returned by validateHeader.
 */
package mapmodel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.StreetViewPanoramaLink;
import com.google.android.gms.maps.model.StreetViewPanoramaLocation;

import parcelutil.ParcelReader;

public final class StreetViewPanoramaLocationCreator implements Parcelable.Creator<StreetViewPanoramaLocation> {
    @Override
    public final StreetViewPanoramaLocation createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateHeader(parcel);
        // Each of these stays null if its field is missing, and the nulls are passed to the
        // constructor unchanged.
        StreetViewPanoramaLink[] links = null;
        LatLng position = null;
        String panoId = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // the field id is kept in the low 16 bits of the header
            switch ((char) header) {
                case 2:
                    links = ParcelReader.createTypedArray(parcel, header, StreetViewPanoramaLink.CREATOR);
                    break;
                case 3:
                    position = ParcelReader.createParcelable(parcel, header, LatLng.CREATOR);
                    break;
                case 4:
                    panoId = ParcelReader.createString(parcel, header);
                    break;
                default:
                    ParcelReader.skipField(parcel, header);
                    break;
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new StreetViewPanoramaLocation(links, position, panoId);
    }

    @Override
    public final StreetViewPanoramaLocation[] newArray(int size) {
        return new StreetViewPanoramaLocation[size];
    }
}
