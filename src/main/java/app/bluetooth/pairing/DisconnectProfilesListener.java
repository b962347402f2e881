/*
 * Dialog button handler that disconnects the device from each profile whose proxy is bound and
 * lists the device as connected.
 */
package app.bluetooth.pairing;

import android.bluetooth.BluetoothA2dp;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothHeadset;
import android.content.DialogInterface;
import android.util.Log;

import com.fentevia.demo.interfaces.BleConnectActivity;

import java.util.List;

public final class DisconnectProfilesListener implements DialogInterface.OnClickListener {
    public final BleConnectActivity activity;
    public final BluetoothDevice device;

    public DisconnectProfilesListener(BleConnectActivity activity, BluetoothDevice device) {
        this.activity = activity;
        this.device = device;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        BluetoothHelper helper = activity.scanner;
        BluetoothA2dp a2dp = helper.a2dpProfile;
        // Each profile is checked on its own, so a device connected on both gets two disconnects.
        // Each disconnectProfile call first writes A2DP priority 0, so even a headset-only
        // disconnect lowers the A2DP priority.
        if (a2dp != null) {
            List<BluetoothDevice> connectedDevices = a2dp.getConnectedDevices();
            if (connectedDevices != null && connectedDevices.contains(device)) {
                Log.d("BluetoothHelper", "disconnect A2dp");
                helper.disconnectProfile(BluetoothA2dp.class, helper.a2dpProfile, device);
            }
        }
        BluetoothHeadset headset = helper.headsetProfile;
        if (headset != null) {
            List<BluetoothDevice> connectedDevices = headset.getConnectedDevices();
            if (connectedDevices != null && connectedDevices.contains(device)) {
                Log.d("BluetoothHelper", "disconnect Headset");
                helper.disconnectProfile(BluetoothHeadset.class, helper.headsetProfile, device);
            }
        }
    }
}
