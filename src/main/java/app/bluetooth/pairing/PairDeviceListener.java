/*
 * Dialog button handler that dismisses the dialog and removes the device's bond through the
 * helper, the same call ForgetDeviceListener makes; the result is not checked.
 */
package app.bluetooth.pairing;

import android.bluetooth.BluetoothDevice;
import android.content.DialogInterface;

import com.fentevia.demo.interfaces.BleConnectActivity;

public final class PairDeviceListener implements DialogInterface.OnClickListener {
    public final BleConnectActivity activity;
    public final BluetoothDevice device;

    public PairDeviceListener(BleConnectActivity activity, BluetoothDevice device) {
        this.activity = activity;
        this.device = device;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.scanner.removeBond(device);
    }
}
