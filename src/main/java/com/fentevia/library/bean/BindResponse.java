/*
 * Mutable holder for one bind reply: int state, serial number and function config, plus four
 * strings for versions and platform. Every setter stores its value without checks, so unset
 * strings stay null and unset ints stay 0.
 */
package com.fentevia.library.bean;

public class BindResponse {
	private int state;
	private String pactVersion;
	private String firmwaVersion;
	private int serialNumber;
	private String platform;
	private int functionConfig;
	private String uiVersion;

	public int getState() {
		return state;
	}

	public void setState(int state) {
		this.state = state;
	}

	public String getPactVersion() {
		return pactVersion;
	}

	public void setPactVersion(String pactVersion) {
		this.pactVersion = pactVersion;
	}

	public String getFirmwaVersion() {
		return firmwaVersion;
	}

	public void setFirmwaVersion(String firmwaVersion) {
		this.firmwaVersion = firmwaVersion;
	}

	public String getPlatform() {
		return platform;
	}

	public void setPlatform(String platform) {
		this.platform = platform;
	}

	public int getSerialNumber() {
		return serialNumber;
	}

	public void setSerialNumber(int serialNumber) {
		this.serialNumber = serialNumber;
	}

	public int getFunctionConfig() {
		return functionConfig;
	}

	public void setFunctionConfig(int functionConfig) {
		this.functionConfig = functionConfig;
	}

	public String getUiVersion() {
		return uiVersion;
	}

	public void setUiVersion(String uiVersion) {
		this.uiVersion = uiVersion;
	}

	/**
	 * Lists fields in a different order from their declaration, and only pactVersion and
	 * firmwaVersion are wrapped in single quotes; a null field prints as the text null.
	 */
	@Override
	public String toString() {
		return "BindResponse{" +
				"state=" + state +
				", pactVersion='" + pactVersion + '\'' +
				", firmwaVersion='" + firmwaVersion + '\'' +
				", platform=" + platform +
				", serialNumber=" + serialNumber +
				", functionConfig=" + functionConfig +
				", uiVersion=" + uiVersion +
				'}';
	}
}
