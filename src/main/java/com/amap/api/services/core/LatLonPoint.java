/*
 * Immutable latitude/longitude pair that travels through Parcels as two doubles, latitude first,
 * and the Parcel constructor reads them back in that order. Equality compares both coordinates bit
 * for bit, and hashCode is built from the same bits.
 */
package com.amap.api.services.core;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 一个几何坐标点类。
 */

public class LatLonPoint implements Parcelable {
	/**
	 * 点的纬度坐标。
	 */
	public final double latitude; // 纬度值
	/**
	 * 点的经度坐标。
	 */
	public final double longitude; // 经度值

	public LatLonPoint(Parcel in) {
		this.latitude = in.readDouble();
		this.longitude = in.readDouble();
	}

	public int describeContents() {
		return 0;
	}

	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null) {
			return false;
		}
		if (getClass() != obj.getClass())
			return false;
		LatLonPoint other = (LatLonPoint) obj;
		// Comparing raw bits makes NaN equal to NaN and treats 0.0 and -0.0 as different.
		if (Double.doubleToLongBits(this.latitude) != Double
				.doubleToLongBits(other.latitude))
			return false;
		if (Double.doubleToLongBits(this.longitude) != Double
				.doubleToLongBits(other.longitude))
			return false;
		return true;
	}

	public int hashCode() {
		long temp = Double.doubleToLongBits(this.latitude);
		int result = 31 + (int) (temp ^ temp >>> 32);
		temp = Double.doubleToLongBits(this.longitude);
		result = 31 * result + (int) (temp ^ temp >>> 32);
		return result;
	}

	public String toString() {
		// Example: latitude 39.9 and longitude 116.4 give "39.9,116.4".
		return this.latitude + "," + this.longitude;
	}

	public void writeToParcel(Parcel parcel, int i) {
		parcel.writeDouble(this.latitude);
		parcel.writeDouble(this.longitude);
	}

	public static final Creator<LatLonPoint> CREATOR = new Creator() {
		public LatLonPoint createFromParcel(Parcel in) {
			return new LatLonPoint(in);
		}

		public LatLonPoint[] newArray(int size) {
			return new LatLonPoint[size];
		}
	};
}
