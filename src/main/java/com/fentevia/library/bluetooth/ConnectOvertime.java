/*
 * Runnable that, when run, builds an app.bluetooth.OvertimeDisconnectTask for the stored
 * BLEBluetooth and calls its run on the same thread; a null BLEBluetooth is only logged.
 */
package com.fentevia.library.bluetooth;

import android.util.Log;

public class ConnectOvertime implements Runnable {
	private static final String TAG = "[Overtime]";
	private BLEBluetooth bleBluetooth = null;

	public ConnectOvertime(BLEBluetooth bleBluetooth) {
		this.bleBluetooth = bleBluetooth;
	}

	@Override
	public void run() {
		if (this.bleBluetooth == null) {
			Log.d("[Overtime]", "BLEBluetooth is null");
		} else {
			new app.bluetooth.OvertimeDisconnectTask(this.bleBluetooth).run();
		}

	}
}
