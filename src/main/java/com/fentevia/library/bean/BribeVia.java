/*
 * Holds four ints, type, totalDial, isShow and showDial, with unchecked setters; isShow is an int
 * rather than a boolean, so any value can be stored and callers decide how to read it.
 */
package com.fentevia.library.bean;

public class BribeVia {
	private int type;
	private int totalDial;
	private int isShow;
	private int showDial;

	@Override
	public String toString() {
		return "BribeVia{" +
				"type=" + type +
				", totalDial=" + totalDial +
				", isShow=" + isShow +
				", showDial=" + showDial +
				'}';
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public int getTotalDial() {
		return totalDial;
	}

	public void setTotalDial(int totalDial) {
		this.totalDial = totalDial;
	}

	public int getIsShow() {
		return isShow;
	}

	public void setIsShow(int isShow) {
		this.isShow = isShow;
	}

	public int getShowDial() {
		return showDial;
	}

	public void setShowDial(int showDial) {
		this.showDial = showDial;
	}
}
