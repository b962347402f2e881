/*
 * Holds one device found by a BLE scan. Name, address and signal strength are fixed at
 * construction, and only the HID flag can change afterwards.
 */
package com.fentevia.funkeep.bean;

/**
 * A named BLE device found by the scan: name, address, signal strength and whether it supports HID.
 */
public class ScanLeDevice {
    private String deviceName;
    private String deviceAddress;
    private int rssi;
    /**
     * False until setSupportHID is called.
     */
    private boolean supportHID;

    public ScanLeDevice(String deviceName, String deviceAddress, int rssi) {
        this.deviceName = deviceName;
        this.deviceAddress = deviceAddress;
        this.rssi = rssi;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getDeviceAddress() {
        return deviceAddress;
    }

    public int getRssi() {
        return rssi;
    }

    public boolean isSupportHID() {
        return supportHID;
    }

    public void setSupportHID(boolean supportHID) {
        this.supportHID = supportHID;
    }

    @Override
    public String toString() {
        // Prints all four fields, for example rssi=-60, supportHID=false.
        return "ScanLeDevice{deviceName='" + deviceName + "', deviceAddress='" + deviceAddress + "', rssi=" + rssi
                + ", supportHID=" + supportHID + "}";
    }
}
