package com.amap.api.services.core;

import android.os.Parcel;
import android.os.Parcelable;

public class PoiItemV2 implements Parcelable{

    public final int describeContents() {
        return 0;
    }

    /**
     * Any two PoiItemV2 instances compare equal, since no field is compared after the class check.
     */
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

    /**
     * A constant hash keeps hashCode consistent with that equality.
     */
    public final int hashCode() {
        int result = 31;
        return result;
    }

    public final String toString() {
        return null;
    }

    /**
     * Writes the same null entries for every instance, so the parcel carries no per-instance
     * state.
     */
    public final void writeToParcel(Parcel parcel, int i) {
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
        parcel.writeTypedList(null);
    }

    /*
     * 通过parcel传递对象的工厂方法
     */
    public static final Parcelable.Creator<PoiItem> CREATOR = new Parcelable.Creator() {
        public PoiItem createFromParcel(Parcel in) {
            return new PoiItem(in);
        }

        public PoiItem[] newArray(int size) {
            return new PoiItem[size];
        }
    };


}
