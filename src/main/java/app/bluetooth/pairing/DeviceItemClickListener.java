/*
 * Handles a tap on a device row. The row's numeric state chooses between starting a bond directly
 * and showing a dialog whose buttons run the other listener classes. Nothing happens unless the
 * adapter has a listener, which is cast to the activity.
 */
package app.bluetooth.pairing;

import android.app.AlertDialog;
import android.bluetooth.BluetoothDevice;
import android.text.TextUtils;
import android.view.View;

import app.util.log.LogHelper;

import com.fentevia.demo.interfaces.BleConnectActivity;
import com.fentevia.demo.interfaces.SimpleAdapter;

public final class DeviceItemClickListener implements View.OnClickListener {
    public final DeviceItem item;
    public final SimpleAdapter adapter;

    public DeviceItemClickListener(SimpleAdapter adapter, DeviceItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        if (adapter.listener != null) {
            BleConnectActivity activity = (BleConnectActivity) adapter.listener;
            BluetoothDevice device = item.device;
            int state = item.state;
            // The title falls back to the address when the name is null or empty.
            String title = TextUtils.isEmpty(device.getName()) ? device.getAddress() : device.getName();
            // -1 (bond gone) or 0 (new) starts pairing directly. 2 (bonded) offers a button that
            // removes the bond. 4 (connected) offers disconnect. 6 (disconnected) offers
            // remove-bond or connect. States 1, 3 and 5 do nothing.
            if (state == -1 || state == 0) {
                if (device != null) {
                    device.createBond();
                }
            } else if (state == 2) {
                new AlertDialog.Builder(activity).setTitle("已配对")
                        .setMessage(title)
                        .setNegativeButton("取消", null)
                        .setNeutralButton("配对", new PairDeviceListener(activity, device)).show();
            } else if (state == 4) {
                LogHelper.log("STATE_CONNECTED==取消配对");
                new AlertDialog.Builder(activity).setTitle("已连接")
                        .setMessage(title)
                        .setNegativeButton("取消", null)
                        .setNeutralButton("配对", new DisconnectProfilesListener(activity, device)).show();
            } else if (state == 6) {
                LogHelper.log("STATE_DISCONNECTED==取消配对");
                new AlertDialog.Builder(activity).setTitle("已保存")
                        .setMessage(title)
                        .setNegativeButton("取消", null)
                        .setNeutralButton("删除", new ForgetDeviceListener(activity, device))
                        .setPositiveButton("连接", new ConnectDeviceListener(activity, device)).show();
            }
        }
    }
}
