/*
 * Subclass of CloudItem that adds no fields and reuses the parent's Parcel layout for reading and
 * writing. Its own CREATOR lets a Parcel be rebuilt as this type.
 */
package com.amap.api.services.cloud;

import android.os.Parcel;

/**
 * 云存储检索的详细信息类。
 */

public class CloudItemDetail extends CloudItem {
	public static final Creator<CloudItemDetail> CREATOR = new Creator() {
		public CloudItemDetail createFromParcel(Parcel in) {
			return new CloudItemDetail(in);
		}

		public CloudItemDetail[] newArray(int size) {
			return new CloudItemDetail[size];
		}
	};

	public final int describeContents() {
		return 0;
	}

	public CloudItemDetail(Parcel in){
		super(in);
	}

	public final void writeToParcel(Parcel parcel, int i) {
		super.writeToParcel(parcel, i);
	}

}
