/*
 * Dialog button handler that closes the dialog and connects the device's headset and A2DP
 * profiles; the result is ignored, so the list changes only when the helper's profile broadcasts
 * arrive.
 */
package app.bluetooth.pairing;

import android.bluetooth.BluetoothDevice;
import android.content.DialogInterface;

import com.fentevia.demo.interfaces.BleConnectActivity;

public final class ConnectDeviceListener implements DialogInterface.OnClickListener {
    public final BleConnectActivity activity;
    public final BluetoothDevice device;

    public ConnectDeviceListener(BleConnectActivity activity, BluetoothDevice device) {
        this.activity = activity;
        this.device = device;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.scanner.connectProfiles(device);
    }
}
