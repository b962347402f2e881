/*
 * Parcelable type with no fields. writeToParcel emits a fixed sequence of 17 null entries, and
 * CREATOR reads the same 17 slots back, discards them and returns a fresh instance. Any two
 * instances are equal, every hashCode is 31 and toString returns null.
 */
package com.amap.api.services.core;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class PoiItemV2 implements Parcelable{

    public final int describeContents() {
        return 0;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        PoiItemV2 other = (PoiItemV2) obj;

        return true;
    }

    public final int hashCode() {
        int result = 31;
        return result;
    }

    public final String toString() {
        return null;
    }

    public final void writeToParcel(Parcel parcel, int i) {
        // The string, value, list and typed-list writes are mirrored one for one in
        // createFromParcel, so reading stops exactly after this object's data.
        parcel.writeString(null);
        parcel.writeString(null);
        parcel.writeString(null);
        parcel.writeValue(null);
        parcel.writeString(null);
        parcel.writeString(null);
        parcel.writeString(null);
        parcel.writeString(null);
        parcel.writeString(null);
        parcel.writeString(null);
        parcel.writeString(null);
        parcel.writeString(null);
        parcel.writeList(null);
        parcel.writeValue(null);
        parcel.writeValue(null);
        parcel.writeValue(null);
        // For a null list, writeTypedList writes only the int -1, so the reader consumes this slot
        // with readInt.
        parcel.writeTypedList(null);
    }

    /*
     * 通过parcel传递对象的工厂方法
     */
    public static final Parcelable.Creator<PoiItemV2> CREATOR = new Parcelable.Creator<PoiItemV2>() {
        public PoiItemV2 createFromParcel(Parcel in) {
            // Values are read only to advance the Parcel position. The loader is passed to
            // readValue and readList even though every stored value is null.
            ClassLoader loader = PoiItemV2.class.getClassLoader();
            in.readString();
            in.readString();
            in.readString();
            in.readValue(loader);
            in.readString();
            in.readString();
            in.readString();
            in.readString();
            in.readString();
            in.readString();
            in.readString();
            in.readString();
            in.readList(new ArrayList(), loader);
            in.readValue(loader);
            in.readValue(loader);
            in.readValue(loader);
            in.readInt();
            return new PoiItemV2();
        }

        public PoiItemV2[] newArray(int size) {
            return new PoiItemV2[size];
        }
    };


}
