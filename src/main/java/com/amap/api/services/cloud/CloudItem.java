/*
 * Holds one cloud search record and moves it across Android Parcels. The Parcel constructor and
 * writeToParcel must handle fields in the same order (itemId, index, point, title, address, phone,
 * website, extras, items), because reads are positional. Identity rests on itemId alone: equals
 * and hashCode ignore every other field, and toString returns only the title.
 */
package com.amap.api.services.cloud;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 云存储检索结果的一条记录，包括ID，坐标以及其他属性。
 */
public class CloudItem implements Parcelable {
    /**
     * 点的标识。
     */
    public final String itemId;
    /**
     * 点的几何坐标表示。
     */
    public final LatLonPoint latLonPoint;
    /**
     * 点的名称。
     */
    public final String title;
    /**
     * 点的地址。
     */
    public final String address;
    /**
     * 点的电话。
     */
    public final String phone;
    /**
     * 点的URL。
     */
    public final String website;
    /**
     * 属性字段。
     */
    public final HashMap<String, String> extras;
    /**
     * 点的排名，默认为-1。
     */
    public int index = -1;
    /**
     * Untyped list filled from the Parcel using this class's class loader, so its element type is
     * whatever the writer put in.
     */
    public final ArrayList items;
    /**
     * Factory Android uses to rebuild instances from a Parcel; newArray only allocates an array of
     * nulls.
     */
    public static final Creator<CloudItem> CREATOR = new Creator() {
        public CloudItem createFromParcel(Parcel in) {
            return new CloudItem(in);
        }

        public CloudItem[] newArray(int size) {
            return new CloudItem[size];
        }
    };

    public CloudItem(Parcel in){
        this.itemId = in.readString();
        // Overwrites the default of -1 with whatever value the writer stored.
        this.index = in.readInt();
        this.latLonPoint = (LatLonPoint)in.readValue(LatLonPoint.class.getClassLoader());
        this.title = in.readString();
        this.address = in.readString();
        this.phone = in.readString();
        this.website = in.readString();
        // The map and list are created empty here because readMap and readList add into an
        // existing collection.
        this.extras = new HashMap();
        in.readMap(this.extras, HashMap.class.getClassLoader());
        this.items = new ArrayList();
        in.readList(this.items, this.getClass().getClassLoader());
    }

    public int describeContents() {
        return 0;
    }

    public final boolean equals(Object obj) {
        if(this == obj) {
            return true;
        } else if(obj == null) {
            return false;
        } else if(!(obj instanceof CloudItem)) {
            return false;
        } else {
            CloudItem other = (CloudItem)obj;
            if(this.itemId == null) {
                if(other.itemId != null) {
                    return false;
                }
            } else if(!this.itemId.equals(other.itemId)) {
                return false;
            }

            return true;
        }
    }

    public final int hashCode() {
        // Consistent with equals because only itemId contributes; a null itemId hashes to 31.
        return 31 + (this.itemId == null ? 0 : this.itemId.hashCode());
    }

    public final String toString() {
        return this.title;
    }

    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.itemId);
        parcel.writeInt(this.index);
        parcel.writeValue(this.latLonPoint);
        parcel.writeString(this.title);
        parcel.writeString(this.address);
        parcel.writeString(this.phone);
        parcel.writeString(this.website);
        parcel.writeMap(this.extras);
        parcel.writeList(this.items);
    }

}
