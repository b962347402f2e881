/*
 * Pairs a scanned Bluetooth device with its signal strength, both fixed at construction, plus a
 * mutable supportHid flag.
 */
package device.data;

import android.bluetooth.BluetoothDevice;

public final class BluetoothLeDevice {
    public final BluetoothDevice device;

    public final int rssi;
    public boolean supportHid;


    public BluetoothLeDevice(int rssi, BluetoothDevice bluetoothDevice) {
        this.device = bluetoothDevice;
        this.rssi = rssi;
    }

    @Override
    public final String toString() {
        // Reads address and name from the wrapped device, so device must not be null here.
        return "BluetoothLeDevice{address=" + this.device.getAddress() + ",name=" + this.device.getName() + ", rssi=" + this.rssi + ", supportHID=" + this.supportHid + '}';
    }
}
