/*
 * Carries four ints, height, width, supportCustom and customState, with plain getters and setters;
 * nothing checks ranges, so zero or negative sizes are kept as given and every field defaults to
 * 0.
 */
package com.fentevia.library.bean;

public class CustomTheme {
	private int height;
	private int width;
	private int supportCustom;
	private int customState;

	@Override
	public String toString() {
		return "CustomTheme{" +
				"height=" + height +
				", width=" + width +
				", supportCustom=" + supportCustom +
				", customState=" + customState +
				'}';
	}

	public int getHeight() {
		return height;
	}

	public void setHeight(int height) {
		this.height = height;
	}

	public int getWidth() {
		return width;
	}

	public void setWidth(int width) {
		this.width = width;
	}

	public int getSupportCustom() {
		return supportCustom;
	}

	public void setSupportCustom(int supportCustom) {
		this.supportCustom = supportCustom;
	}

	public int getCustomState() {
		return customState;
	}

	public void setCustomState(int customState) {
		this.customState = customState;
	}

}
