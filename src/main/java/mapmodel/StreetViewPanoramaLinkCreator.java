/*
 * Rebuilds a StreetViewPanoramaLink from a parcel framed by a header and holding tagged fields.
 * Each field header is read and dispatched on its id: 2 is the pano id string and 3 is the bearing
 * float. Unknown ids are skipped. Finally, ensureAtEnd checks that reading stopped at the end
 * returned by validateHeader.
 */
package mapmodel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.StreetViewPanoramaLink;

import parcelutil.ParcelReader;

public final class StreetViewPanoramaLinkCreator implements Parcelable.Creator<StreetViewPanoramaLink> {
    @Override
    public final StreetViewPanoramaLink createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateHeader(parcel);
        // A field absent from the parcel keeps its default, giving a bearing of 0 or a null pano
        // id.
        float bearing = 0.0f;
        String panoId = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // the field id is kept in the low 16 bits of the header
            switch ((char) header) {
                case 2:
                    panoId = ParcelReader.createString(parcel, header);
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
        return new StreetViewPanoramaLink(panoId, bearing);
    }

    @Override
    public final StreetViewPanoramaLink[] newArray(int size) {
        return new StreetViewPanoramaLink[size];
    }
}
