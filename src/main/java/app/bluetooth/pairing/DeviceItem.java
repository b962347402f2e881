/*
 * Holds a device with the number the list assigns it: 0 by default, and -1 through 6 as the helper
 * sets it.
 */
package app.bluetooth.pairing;

import android.bluetooth.BluetoothDevice;

public final class DeviceItem {
    public BluetoothDevice device;
    public int state;
}
