package app.bluetooth;

import android.bluetooth.BluetoothGatt;
import android.util.Log;

import com.fentevia.library.bluetooth.BLEBluetooth;

import java.util.Queue;

import app.command.CommandQueue;

public final class OvertimeDisconnectTask implements Runnable {
    public BLEBluetooth bluetooth = null;

    public OvertimeDisconnectTask(BLEBluetooth bluetooth) {
        this.bluetooth = bluetooth;
    }

    @Override
    public final void run() {
        CommandQueue commandQueue;
        if (this.bluetooth == null) {
            Log.d("[Overtime]", "BLEBluetooth is null");
        } else if (this.bluetooth.bluetoothAdapter == null) {
            Log.d("[Bluetooth]", "overtimeDisconnect: BluetoothAdapter is null");
        } else {
            commandQueue = this.bluetooth.commandQueue;
            if (commandQueue != null) {
                ((Queue) commandQueue.queue).clear();
                commandQueue.busy = false;
            }
            BluetoothGatt gatt;
            if (this.bluetooth.bluetoothAdapter == null || (gatt = this.bluetooth.bluetoothGatt) == null) {
                Log.w("[Bluetooth]", "BluetoothAdapter not initialized");
            } else {
                gatt.disconnect();
                this.bluetooth.currentDevice = null;
            }
            this.bluetooth.release();
            this.bluetooth.setState(3);
        }
    }
}
