/*
 * Watches Bluetooth adapter state changes for the one BLEBluetooth instance passed in at
 * construction. When the adapter starts turning off, it clears that instance's pending write
 * queue, resets its writing flag, and drops its GATT and device references. When the adapter is
 * on, it calls onBluetoothOn. Other states are ignored, and a null instance makes both cases do
 * nothing.
 */
package com.fentevia.library.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.Queue;


public class BluetoothCleanReceiver extends BroadcastReceiver {

    public BLEBluetooth bluetooth = null;

    public BluetoothCleanReceiver(BLEBluetooth bluetooth) {
        this.bluetooth = bluetooth;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (action != null && action.equals(BluetoothAdapter.ACTION_STATE_CHANGED)) {
            // This defaults to 0 if the extra is missing, which matches neither case below, so
            // nothing happens.
            int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0);
            // The field is read once into a local, so the null check and the uses that follow all
            // work on the same reference.
            BLEBluetooth bluetooth = this.bluetooth;
            switch (state) {
                case BluetoothAdapter.STATE_TURNING_OFF:
                    // Drop pending commands and the current connection state
                    if (bluetooth != null) {
                        A2DQueue bleGattMap = bluetooth.commandQueue;
                        if (bleGattMap != null) {
                            ((Queue) bleGattMap.writeQueue).clear();
                            // The flag is reset together with the queue so it does not stay set
                            // when no writes are left.
                            bleGattMap.isWriteing = false;
                        }
                        if (bluetooth.mBluetoothGatt != null) {
                            bluetooth.mBluetoothGatt = null;
                        }
                        if (bluetooth.mDevice != null) {
                            bluetooth.mDevice = null;
                        }
                    }
                    break;
                // Cleanup runs on STATE_TURNING_OFF rather than STATE_OFF, so pending writes are
                // dropped before the adapter is fully off.
                case BluetoothAdapter.STATE_ON:
                    if (bluetooth != null) {
                        bluetooth.onBluetoothOn();
                        break;
                    }
                    break;
            }
        }
    }
}
