/*
 * Describes one point of interest and carries it between components through Parcels. The Parcel
 * constructor and writeToParcel visit the same 28 values in the same order, so adding, removing or
 * moving a field means changing both together. Identity is the POI ID alone: equals and hashCode
 * ignore names, coordinates and the rest, and toString returns only the title.
 */
package com.amap.api.services.core;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.services.poisearch.IndoorData;
import com.amap.api.services.poisearch.Photo;
import com.amap.api.services.poisearch.PoiItemExtension;
import com.amap.api.services.poisearch.SubPoiItem;

import java.util.ArrayList;

/**
 * POI(Point of Interest)的信息描述类，包括POI ID、名称、地址、电话等信息。
 */

public class PoiItem implements Parcelable {
	public final LatLonPoint entrancePoint; //入口坐标
	public final LatLonPoint exitLocation; //出口坐标
	public final LatLonPoint enterLocation; //入口坐标
	public final String poiId; //poi ID，每个poi的唯一标识
	public final String parentId; //父POIID，与此POI有关联的父poi
	public final String shopId; //商户的ID
	public final String title;    //POI的名称。
	public final String typeCode; //POI的类型，例如：050100、050200。
	/**
	 * The defaults of "" and -1 last only until the Parcel constructor, which always overwrites
	 * both.
	 */
	public String district = ""; // POI所在区域名称
	public int type = -1;
	public final String adCode; // POI所在区域编码
	public final String provinceName;  //省份名称
	public final String provinceCode;  //省份编码
	public final String cityName;  //POI所在的城市名称
	public final String cityCode;  //POI所在的城市编码
	public final String address;   //POI的地址。
	public final String email;  //邮箱。
	public final String postcode;  //邮编
	public final String tel;  //POI的电话。
	public final String sourceId;  // 来源id
	public final String businessArea; //商圈
	public final String parkingInfo; //停车场的收费类型
	public final String floorName; //POI 所在的楼层
	public final PoiItemExtension extension; // 扩展信息
	public final boolean hasIndoorMap; //POI是否有室内地图
	public final IndoorData indoorData; //POI的室内地图信息
	/**
	 * Both lists start empty, but the Parcel constructor replaces them with the lists it reads, so
	 * after unparcelling they hold whatever the writer sent.
	 */
	public ArrayList<SubPoiItem> subPois = new ArrayList(); //POI子节点
	public ArrayList<Photo> photos = new ArrayList();

	public PoiItem(Parcel in) {
		this.poiId = in.readString();
		this.parentId = in.readString();
		this.typeCode = in.readString();
		this.district = in.readString();
		this.type = in.readInt();
		// Nullable coordinates use readValue, which reads a stored type tag, so a null point
		// written with writeValue comes back as null.
		this.entrancePoint = (LatLonPoint) in.readValue(LatLonPoint.class
				.getClassLoader());
		this.title = in.readString();
		this.address = in.readString();
		this.tel = in.readString();
		this.enterLocation = (LatLonPoint) in.readValue(LatLonPoint.class
				.getClassLoader());
		this.exitLocation = (LatLonPoint) in.readValue(LatLonPoint.class
				.getClassLoader());
		this.postcode = in.readString();
		this.email = in.readString();
		this.provinceName = in.readString();
		// The flag travels as a one-element boolean array. readBooleanArray needs an array of the
		// length that was written, so the size must stay 1 on both sides.
		boolean[] indoorFlags = new boolean[1];
		in.readBooleanArray(indoorFlags);
		this.hasIndoorMap = indoorFlags[0];
		this.cityName = in.readString();
		this.provinceCode = in.readString();
		this.cityCode = in.readString();
		this.adCode = in.readString();
		this.businessArea = in.readString();
		this.parkingInfo = in.readString();
		this.floorName = in.readString();
		this.subPois = in.readArrayList(SubPoiItem.class.getClassLoader());
		this.indoorData = (IndoorData) in.readValue(IndoorData.class
				.getClassLoader());
		// If the writer's photos list was null, writeTypedList stored -1 and createTypedArrayList
		// returns null here.
		this.photos = in.createTypedArrayList(Photo.CREATOR);
		// Pairs with writeParcelable below, which writes the class name before the contents.
		this.extension = (PoiItemExtension) in
				.readParcelable(PoiItemExtension.class.getClassLoader());
		this.shopId = in.readString();
		this.sourceId = in.readString();
	}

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
		// Requires an exact class match, unlike CloudItem's instanceof check, so a subclass
		// instance is never equal to a plain PoiItem.
		if (getClass() != obj.getClass()) {
			return false;
		}
		PoiItem other = (PoiItem) obj;
		if (this.poiId == null) {
			if (other.poiId != null) {
				return false;
			}
		} else if (!this.poiId.equals(other.poiId)) {
			return false;
		}

		return true;
	}

	public final int hashCode() {
		int i = 0;
		int result = 31;
		// Matches equals: a null poiId gives 31, otherwise 31 plus the ID's hash.
		if (this.poiId == null) {
			result += i;
		} else {
			i = this.poiId.hashCode();
			result += i;
		}
		return result;
	}

	public final String toString() {
		return this.title;
	}

	public final void writeToParcel(Parcel parcel, int i) {
		parcel.writeString(this.poiId);
		parcel.writeString(this.parentId);
		parcel.writeString(this.typeCode);
		parcel.writeString(this.district);
		parcel.writeInt(this.type);
		parcel.writeValue(this.entrancePoint);
		parcel.writeString(this.title);
		parcel.writeString(this.address);
		parcel.writeString(this.tel);
		parcel.writeValue(this.enterLocation);
		parcel.writeValue(this.exitLocation);
		parcel.writeString(this.postcode);
		parcel.writeString(this.email);
		parcel.writeString(this.provinceName);
		// Wrapped in an array to mirror the read in the constructor.
		parcel.writeBooleanArray(new boolean[] { this.hasIndoorMap });
		parcel.writeString(this.cityName);
		parcel.writeString(this.provinceCode);
		parcel.writeString(this.cityCode);
		parcel.writeString(this.adCode);
		parcel.writeString(this.businessArea);
		parcel.writeString(this.parkingInfo);
		parcel.writeString(this.floorName);
		parcel.writeList(this.subPois);
		parcel.writeValue(this.indoorData);
		parcel.writeTypedList(this.photos);
		parcel.writeParcelable(this.extension, i);
		parcel.writeString(this.shopId);
		parcel.writeString(this.sourceId);
	}

	public static final Creator<PoiItem> CREATOR = new Creator() {
		public PoiItem createFromParcel(Parcel in) {
			return new PoiItem(in);
		}

		public PoiItem[] newArray(int size) {
			return new PoiItem[size];
		}
	};

}
