/*
 * Adds a shareId string to a coordinate point. It is written after the parent's two doubles and
 * read back in the same order. Equality and hashing need equal coordinates and an equal shareId.
 */
package com.amap.api.services.core;

import android.os.Parcel;

/**
 * 一个几何坐标点类。
 */

public class LatLonSharePoint extends LatLonPoint {
	public final String shareId;

	public LatLonSharePoint(Parcel in) {
		super(in);
		this.shareId = in.readString();
	}

	public final int describeContents() {
		return 0;
	}

	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		// The parent check already rejects null and a different class, so obj is non-null past
		// this line.
		if (!super.equals(obj)) {
			return false;
		}
		if (getClass() != obj.getClass()) {
			return false;
		}
		LatLonSharePoint other = (LatLonSharePoint) obj;
		if (this.shareId == null) {
			if (other.shareId != null) {
				return false;
			}
		} else if (!this.shareId.equals(other.shareId)) {
			return false;
		}

		return true;
	}

	public final int hashCode() {
		int result = 31 * super.hashCode();
		return result + (this.shareId == null ? 0 : this.shareId.hashCode());
	}

	public final String toString() {
		// A null shareId prints as text, for example "39.9,116.4,null".
		return super.toString() + "," + this.shareId;
	}

	public final void writeToParcel(Parcel parcel, int i) {
		super.writeToParcel(parcel, i);
		parcel.writeString(this.shareId);
	}

	public static final Creator<LatLonSharePoint> CREATOR = new Creator() {
		public LatLonSharePoint createFromParcel(Parcel in) {
			return new LatLonSharePoint(in);
		}

		public LatLonSharePoint[] newArray(int size) {
			return new LatLonSharePoint[size];
		}
	};
}
