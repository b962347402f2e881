/*
 * Holds two plain ints, statu and battery, behind getters and setters; both stay 0 until set, and
 * toString prints them for logs.
 */
package com.fentevia.library.bean;

public class BatteryReturn {
	private int statu;
	private int battery;


	@Override
	public String toString() {
		return "BatteryReturn{" +
				"statu=" + statu +
				", battery=" + battery +
				'}';
	}

	public int getStatu() {
		return statu;
	}

	public void setStatu(int statu) {
		this.statu = statu;
	}

	public int getBattery() {
		return battery;
	}

	public void setBattery(int battery) {
		this.battery = battery;
	}
}
