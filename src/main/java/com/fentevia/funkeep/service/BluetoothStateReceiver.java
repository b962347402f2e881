/*
 * Listens to phone Bluetooth broadcasts and drives reconnection and sync for the one device whose
 * address is stored in AppSettings. When the adapter turns on, any running reconnect is cancelled
 * and a fresh one is scheduled two seconds later. Bonding, or an ACL connect while connected,
 * starts the DeviceBindManager sync window, while an ACL connect while disconnected starts an
 * immediate reconnect. Unpairing or an ACL disconnect tears down a live connection through
 * BluetoothManager2, and bond and ACL events for other devices are ignored.
 */
package com.fentevia.funkeep.service;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;

import app.bluetooth2.BluetoothManager2;

import app.util.WeatherUtils;
import com.fentevia.library.sdk.HIDBondUtils;

import app.data.AppSettings;

import app.device.background.DeviceBindManager;
import app.device.background.DeviceReconnector;

import app.fragment.LogUtil;


// 手机蓝牙监听
public class BluetoothStateReceiver extends BroadcastReceiver {

    private static final String TAG = "BluetoothStateReceiver";

    public final DeviceReconnector reconnector;
    public final DeviceBindManager bondListener;
    /**
     * Settings singleton captured once at construction; its deviceAddress is compared against the
     * device in each bond and ACL event.
     */
    public final AppSettings deviceInfo;

    /**
     * Instantiates a new Bluetooth state receiver.
     *
     * @param reconnector  the device reconnector
     * @param bondListener the listener started once the device is bonded or connected
     */
    public BluetoothStateReceiver(DeviceReconnector reconnector, DeviceBindManager bondListener) {
        this.reconnector = reconnector;
        this.bondListener = bondListener;
        this.deviceInfo = AppSettings.getInstance();
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Later branches call intent.getAction().equals directly, so this guard keeps a null
        // action from throwing.
        if (intent.getAction() == null)
            return;

        String action = intent.getAction();

        // 蓝牙开启
        if (intent.getAction().equals(BluetoothAdapter.ACTION_STATE_CHANGED)) {
            // A missing EXTRA_STATE yields 0, which matches no case, so nothing happens.
            switch (intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0)) {
                case BluetoothAdapter.STATE_OFF:
                    break;
                case BluetoothAdapter.STATE_TURNING_OFF:
                    break;
                case BluetoothAdapter.STATE_ON:
                    Log.d(TAG, "onReceive: 2S后开始重连");
                    // Stops an in-progress reconnect and removes its pending stop task, so that
                    // task cannot fire during the new attempt scheduled below.
                    if (reconnector.reconnecting) {
                        reconnector.reconnecting = false;
                        reconnector.handler.removeCallbacks(reconnector.stopTask);
                    }

                    // The Handler binds to the looper of the thread running onReceive, so the
                    // reconnect runs on that thread after 2000 ms.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            //这里重连
                            reconnector.startReconnect(180);
                        }
                    }, 2000);
                    break;
                case BluetoothAdapter.STATE_TURNING_ON:
                    break;
            }
        } else if (BluetoothDevice.ACTION_BOND_STATE_CHANGED.equals(action)) {    // 绑定状态
            BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
            // Only bond changes for the saved device address are handled; those of other devices
            // are ignored.
            if (deviceInfo.deviceAddress.equals(device.getAddress())) {
                switch (device.getBondState()) {
                    case BluetoothDevice.BOND_BONDING:
                        Log.d(TAG, "正在配对......");
                        break;
                    case BluetoothDevice.BOND_BONDED:
                        Log.d(TAG, "完成配对");
                        bondListener.startSyncWindow();
                        break;
                    case BluetoothDevice.BOND_NONE:
                        Log.d(TAG, "取消配对");
                        if (WeatherUtils.isBluetoothConnected()) {
                            BluetoothManager2.getInstance().disconnect();
                        }
                    // BOND_NONE falls through to here, and since this case only breaks, the
                    // fall-through has no further effect.
                    default:
                        break;
                }
            }
        } else if (intent.getAction().equals(BluetoothDevice.ACTION_ACL_CONNECTED)) {   //连接状态
            BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
            Log.d(TAG, "onReceive: intent = " + intent.toString());
            Log.d(TAG, "onReceive: state = " + HIDBondUtils.pairConnectedState(deviceInfo.deviceAddress));
            if (deviceInfo.deviceAddress.equals(device.getAddress())) {
                if (WeatherUtils.isBluetoothConnected()) {
                    bondListener.startSyncWindow();
                } else if (WeatherUtils.isBluetoothDisconnected()) {
                    LogUtil.logError("重连 BluetoothDevice.ACTION_ACL_CONNECTED == deviceReconnect.startReconnect1(0);");
                    reconnector.startReconnect(0);
                }
            }
        } else if (intent.getAction().equals(BluetoothDevice.ACTION_ACL_DISCONNECTED)) {
            //断开链接
            BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
            Log.d(TAG, "onReceive: intent = " + intent.toString());
            if (deviceInfo.deviceAddress.equals(device.getAddress())) {
                // The app-side connection is torn down only while isBluetoothConnected reports
                // true.
                if (WeatherUtils.isBluetoothConnected()) {
                    BluetoothManager2.getInstance().disconnect();
                }
            }
        }
    }
}
