/*
 * Dialog button handler that dismisses the dialog and asks the helper to remove the device's bond.
 * The boolean result is discarded, so a failed unbond leaves the row as it was.
 */
package app.bluetooth.pairing;

import android.bluetooth.BluetoothDevice;
import android.content.DialogInterface;

import com.fentevia.demo.interfaces.BleConnectActivity;

public final class ForgetDeviceListener implements DialogInterface.OnClickListener {
    public final BleConnectActivity activity;
    public final BluetoothDevice device;

    public ForgetDeviceListener(BleConnectActivity activity, BluetoothDevice device) {
        this.activity = activity;
        this.device = device;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.scanner.removeBond(device);
    }
}
