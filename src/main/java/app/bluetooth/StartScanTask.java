/*
 * Runnable that starts a legacy LE scan with the device's ScanResultDispatcher as callback;
 * mBluetoothAdapter must be non-null when it runs.
 */
package app.bluetooth;

import com.fentevia.library.bluetooth.BLEBluetooth;

public final class StartScanTask implements Runnable {
    public final BLEBluetooth bluetooth;

    public StartScanTask(BLEBluetooth bluetooth) {
        this.bluetooth = bluetooth;
    }

    @Override
    public final void run() {
        BLEBluetooth bluetooth = this.bluetooth;
        bluetooth.mBluetoothAdapter.startLeScan(bluetooth.scanResultDispatcher);
    }
}
