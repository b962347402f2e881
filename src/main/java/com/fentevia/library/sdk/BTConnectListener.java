/*
 * Callbacks that BTBluetoothManager.registerListener passes to the BLE link: connected device,
 * connection state, scan results and raw incoming bytes.
 */
package com.fentevia.library.sdk;

import android.bluetooth.BluetoothDevice;

import com.fentevia.library.bean.BluetoothLeDevice;

public interface BTConnectListener {

    void onConnectDevice(BluetoothDevice device);

    void onConnectState(int state);
    void onScanDevice(BluetoothLeDevice bluetoothLeDevice);

    void onCommand_d2a(byte[] data);

}
