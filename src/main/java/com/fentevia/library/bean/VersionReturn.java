/*
 * Holds four strings, pactVersion, firmwareVersion, releaseDate and uiVersion, each set through
 * its own setter; any left unset stays null.
 */
package com.fentevia.library.bean;

public class VersionReturn {
	private String pactVersion;
	private String firmwareVersion;
	private String releaseDate;
	private String uiVersion;

	/**
	 * Prints uiVersion before releaseDate, unlike the field order, and quotes every value, so an
	 * unset field shows as 'null' in quotes.
	 */
	@Override
	public String toString() {
		return "VersionReturn{" +
				"pactVersion='" + pactVersion + '\'' +
				", firmwareVersion='" + firmwareVersion + '\'' +
				", uiVersion='" + uiVersion + '\'' +
				", releaseDate='" + releaseDate + '\'' +
				'}';
	}

	public String getPactVersion() {
		return pactVersion;
	}

	public void setPactVersion(String pactVersion) {
		this.pactVersion = pactVersion;
	}

	public String getFirmwareVersion() {
		return firmwareVersion;
	}

	public void setFirmwareVersion(String firmwareVersion) {
		this.firmwareVersion = firmwareVersion;
	}

	public String getUiVersion() {
		return uiVersion;
	}

	public void setUiVersion(String uiVersion) {
		this.uiVersion = uiVersion;
	}

	public String getReleaseDate() {
		return releaseDate;
	}

	public void setReleaseDate(String releaseDate) {
		this.releaseDate = releaseDate;
	}
}
