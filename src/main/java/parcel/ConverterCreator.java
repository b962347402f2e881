/*
 * Rebuilds a zab from a Parcel by reading tagged fields up to the end position given by k2.a_2.x.
 * Field 1 fills versionCode, field 2 fills a nested StringToIntConverter, and any other field
 * header goes to k2.a_2.w.
 */
package parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.server.converter.StringToIntConverter;
import com.google.android.gms.common.server.converter.zab;

/**
 * 从Parcel反序列化zab对象
 */
public final class ConverterCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = k2.a_2.x(parcel);
        // If field 1 never appears, the result keeps versionCode 0 and a null converter.
        int versionCode = 0;
        StringToIntConverter converter = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Only the low 16 bits of the header choose the field.
            switch (65535 & header) {
                case 1:
                    versionCode = k2.a_2.r(parcel, header);
                    break;
                case 2:
                    converter = k2.a_2.e(parcel, header, StringToIntConverter.CREATOR);
                    break;
                default:
                    k2.a_2.w(parcel, header);
                    break;
            }
        }
        k2.a_2.k(parcel, end);
        return new zab(versionCode, converter);
    }

    @Override
    public final Object[] newArray(int size) {
        // Returns an empty array of the requested size.
        return new zab[size];
    }
}
