/*
 * Runnable that tears down a BLEBluetooth connection: it drops pending writes, disconnects and
 * closes the GATT link, then reports connection state 3; with a null bluetooth or adapter it only
 * logs.
 */
package app.bluetooth;

import android.bluetooth.BluetoothGatt;
import android.util.Log;

import com.fentevia.library.bluetooth.BLEBluetooth;

import java.util.Queue;

import com.fentevia.library.bluetooth.A2DQueue;

public final class OvertimeDisconnectTask implements Runnable {
    public BLEBluetooth bluetooth = null;

    public OvertimeDisconnectTask(BLEBluetooth bluetooth) {
        this.bluetooth = bluetooth;
    }

    @Override
    public final void run() {
        A2DQueue commandQueue;
        if (this.bluetooth == null) {
            Log.d("[Overtime]", "BLEBluetooth is null");
        } else if (this.bluetooth.mBluetoothAdapter == null) {
            Log.d("[Bluetooth]", "overtimeDisconnect: BluetoothAdapter is null");
        } else {
            // Pending writes are discarded and the writing flag cleared first, so no queued
            // command goes out on a link that is closing.
            commandQueue = this.bluetooth.commandQueue;
            if (commandQueue != null) {
                ((Queue) commandQueue.writeQueue).clear();
                commandQueue.isWriteing = false;
            }
            BluetoothGatt gatt;
            if (this.bluetooth.mBluetoothAdapter == null || (gatt = this.bluetooth.mBluetoothGatt) == null) {
                Log.w("[Bluetooth]", "BluetoothAdapter not initialized");
            } else {
                gatt.disconnect();
                this.bluetooth.mDevice = null;
            }
            // closeGatt and the state change run even when no GATT object exists, so the state is
            // reported either way.
            this.bluetooth.closeGatt();
            this.bluetooth.setConnectionState(3);
        }
    }
}
