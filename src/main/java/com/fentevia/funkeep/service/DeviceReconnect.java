/*
 * Reconnects to the stored bound device. The start methods act only when a device is bound and the
 * BLE link is down. They then start a scan limited to the given number of seconds, and the
 * searching flag keeps overlapping calls from restarting it. startReconnect1 instead connects
 * directly when the HID pairing reports a connected state. Scan results go to onScanDevice, which
 * connects on an address match and ends the scan early.
 */
package com.fentevia.funkeep.service;

import android.bluetooth.BluetoothDevice;
import android.os.Handler;
import android.util.Log;

import com.fentevia.funkeep.data.PreferencesHelper;
import com.fentevia.funkeep.utils.Utils;
import com.fentevia.library.sdk.BTBluetoothManager;
import com.fentevia.library.sdk.HIDBondUtils;

/**
 * 尝试连接已绑定设备
 */
public class DeviceReconnect {

    private static final String TAG = "DeviceReconnect";
    private PreferencesHelper preferencesHelper;
    private BTBluetoothManager btBluetoothManager;
    /**
     * Handler() uses the constructing thread's Looper, and stopRun runs on that thread.
     */
    private Handler handler = new Handler();

    public DeviceReconnect(BTBluetoothManager btBluetoothManager) {
        this.btBluetoothManager = btBluetoothManager;
        preferencesHelper = PreferencesHelper.getInstance();
    }

    /**
     * True while a timed scan runs; the start methods set it, and stopRun, onScanDevice and
     * closeBluetooth clear it.
     */
    private boolean searching = false;

    public synchronized void startReconnect(int time) {
        boolean isBind = preferencesHelper.isDeviceBind();
        Log.d(TAG, "startReconnect: bind = " + isBind);
        if (isBind) {
            boolean isSupportHID = preferencesHelper.isSupportHID();
            if (isSupportHID) {
                //获取连接设备的地址
                preferencesHelper.getDeviceAddress();
            }

            boolean isDisconnect = Utils.isDisconnectBle();
            //蓝牙连接状态
            if (isDisconnect) {
                if(!searching){
                    //断开状态，扫描回连
                    btBluetoothManager.scanDevice(true);
                    searching = true;
                    // time is in seconds, so 10 becomes a 10000 ms delay before stopRun ends the
                    // scan; a second call inside that window only logs.
                    handler.postDelayed(stopRun, time * 1000);
                }else{
                    Log.d(TAG, "startReconnect: 正在搜索重连");
                }
            } else {
                //没有断开，连接成功了
                Log.d(TAG, "startReconnect: 正在重连");
            }
        }
    }

    /**
     * Ends a timed scan when its window expires.
     */
    private Runnable stopRun = new Runnable() {
        @Override
        public void run() {
            btBluetoothManager.scanDevice(false);
            searching = false;
        }
    };

    /**
     * Unlike startReconnect, this checks the HID pairing first. state stays 0 when HID is not
     * supported, so such devices always take the scan path; any non-zero state connects to the
     * stored address without scanning.
     */
    public synchronized void startReconnect1(int time) {
        boolean isBind = preferencesHelper.isDeviceBind();
        Log.d(TAG, "startReconnect: bind = " + isBind);
        if (isBind) {
            //获取连接设备的地址
            String address = preferencesHelper.getDeviceAddress();
            boolean isSupportHID = preferencesHelper.isSupportHID();
            //HID 回连
            int state = 0;
            if (isSupportHID) {
                state = HIDBondUtils.pairConnectedState(address);
            }

            boolean isDisconnect = Utils.isDisconnectBle();
            //蓝牙连接状态
            if (isDisconnect) {
                //断开状态
                if (state == 0) {
                    //没有连接上HID，发起搜索
                    if(!searching){
                        //断开状态，扫描回连
                        btBluetoothManager.scanDevice(true);
                        searching = true;
                        handler.postDelayed(stopRun, time * 1000);
                    }else{
                        Log.d(TAG, "startReconnect: 正在搜索重连");
                    }

                } else {
                    //连接上HID，发起回连
                    btBluetoothManager.connect(address);
                }
            } else {
                //没有断开，连接成功了
                Log.d(TAG, "startReconnect: 正在重连");
            }
        }
    }

    /**
     * Returns true only when the scanned address equals the stored bind address. It then connects,
     * stops scanning and removes the pending stopRun, so that stopRun cannot end a later scan
     * early.
     */
    public boolean onScanDevice(BluetoothDevice device) {
        boolean flag = false;
        String bindAddress = preferencesHelper.getDeviceAddress();
        String newAddress = device.getAddress();
        if(newAddress.equals(bindAddress)){
            //是搜索到之前绑定过的设备
            Log.d(TAG, "onScanDevice: 连接已绑定设备");
            btBluetoothManager.connect(bindAddress);
            btBluetoothManager.scanDevice(false);
            if(searching){
                searching = false;
                handler.removeCallbacks(stopRun);
            }
            flag = true;
        }
        return flag;
    }

    /**
     * 关闭搜索
     */
    void closeBluetooth(){
        if(searching){
            //正在搜索就关闭
            searching = false;
            handler.removeCallbacks(stopRun);
        }
    }

}
