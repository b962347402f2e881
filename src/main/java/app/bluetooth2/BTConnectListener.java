package app.bluetooth2;

import android.bluetooth.BluetoothDevice;

import device.data.BluetoothLeDevice;

/**
 * @Describe 蓝牙连接状态监听器
 */
public interface BTConnectListener {

    // 扫描到设备
    void onDeviceConnected(BluetoothDevice device);

    // 接收数据
    void onDataReceived(byte[] receiveValue);

    // 解析数据
    void onDataParsed(BluetoothLeDevice bluetoothLeDevice);

    // 连接状态改变
    void onStateChanged(int connectState);
}
