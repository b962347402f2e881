/*
 * Holds one BLE device seen by a scan, with the RSSI given at construction. The HID flag starts
 * false and is set afterwards through setSupportHID.
 */
package com.fentevia.library.bean;

import android.bluetooth.BluetoothDevice;

/**
 * A BLE device seen by the scan, with its signal strength and whether it supports HID.
 */
public class BluetoothLeDevice {
    private BluetoothDevice device;
    private int rssi;
    private boolean supportHID;

    public BluetoothLeDevice(BluetoothDevice device, int rssi) {
        this.device = device;
        this.rssi = rssi;
    }

    public BluetoothDevice getDevice() {
        return device;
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
        // Reads the address and name from the wrapped BluetoothDevice, so a null device passed to
        // the constructor makes this throw NullPointerException.
        return "BluetoothLeDevice{address=" + device.getAddress() + ", name=" + device.getName() + ", rssi=" + rssi
                + ", supportHID=" + supportHID + '}';
    }
}
