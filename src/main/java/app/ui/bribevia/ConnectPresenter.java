/*
 * Connects a device scan screen to the shared app settings. The constructor links the fragment and
 * this presenter in both directions. onLoadData creates the device list, and onDeviceFound then
 * adds each named, not-yet-listed device, sorts the list by signal strength and hands it to the
 * fragment's adapter. selectDevice and clearSelection keep the AppSettings singleton and shared
 * preferences in step under the same three keys.
 */
package app.ui.bribevia;

import android.bluetooth.BluetoothDevice;
import android.text.TextUtils;
import android.util.Log;

import app.data.AppSettings;
import app.fragment.SharedPrefsUtil;
import app.util.log.LogHelper;

import com.fentevia.funkeep.bean.ScanLeDevice;
import com.fentevia.funkeep.function.connect.ConntctFragment;
import com.fentevia.funkeep.main.App;

import device.data.BluetoothLeDevice;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;

public final class ConnectPresenter implements ScanView {

    public final ScanPresenter view;
    public final AppSettings state;

    /**
     * Null until onLoadData runs. onDeviceFound reads it without a check, so onLoadData must come
     * first.
     */
    public ArrayList<ScanLeDevice> devices;

    public ConnectPresenter(ConntctFragment view) {
        this.view = view;
        view.presenter = this;
        // Shared settings instance that selectDevice and clearSelection write to.
        this.state = AppSettings.getInstance();
    }

    @Override
    public void selectDevice(ScanLeDevice device) {
        Log.d("ConnectPresenter", "onConnectDevice: selectedDevice = "+device.toString());

        LogHelper.log( "selectedDevice=="+new Gson().toJson(device));

        String deviceAddress = device.getDeviceAddress();
        // Each value is set in memory and then saved, so both copies stay equal.
        this.state.deviceAddress = deviceAddress;
        SharedPrefsUtil.putString(App.instance, "device_address", deviceAddress);
        String deviceName = device.getDeviceName();
        this.state.deviceName = deviceName;
        SharedPrefsUtil.putString(App.instance, "device_name", deviceName);
        boolean supportHid = device.isSupportHID();
        this.state.deviceSupportHid = supportHid;
        SharedPrefsUtil.putBoolean(App.instance, "device_support_hid", supportHid);
    }

    @Override
    public void onDeviceFound(BluetoothLeDevice bluetoothLeDevice) {
        BluetoothDevice bluetoothDevice=bluetoothLeDevice.device;
        String device_name = bluetoothDevice.getName();
        String device_address = bluetoothDevice.getAddress();

        // Devices with no name are never listed.
        if (!TextUtils.isEmpty(device_name)) {

            boolean isExist = false;
            // Scans the whole list without stopping early. Any entry with the same address marks
            // the device as known.
            for(int i=0; i<devices.size(); i++) {
                if(devices.get(i).getDeviceAddress().equals(device_address)) {
                    isExist = true;
                }
            }

            // A device that is already listed is not updated, so its first signal strength stays.
            if(!isExist) {
                ScanLeDevice mLeDevice = new ScanLeDevice(device_name, device_address, bluetoothLeDevice.rssi);
                mLeDevice.setSupportHID(bluetoothLeDevice.supportHid);
                devices.add(mLeDevice);
                // Re-sorts after each insert, strongest first. For example, with entries at -40
                // and -70, a new one at -55 ends up in the middle.
                Collections.sort(devices,new RssiComparator());
                ((ConntctFragment) view).deviceAdapter.setData(devices);
            }
        }
    }

    @Override
    public void clearSelection() {
        // Resets to the empty or false values under the same keys that selectDevice writes.
        this.state.deviceAddress = "";
        SharedPrefsUtil.putString(App.instance, "device_address", "");
        this.state.deviceName = "";
        SharedPrefsUtil.putString(App.instance, "device_name", "");
        this.state.deviceSupportHid = false;
        SharedPrefsUtil.putBoolean(App.instance, "device_support_hid", false);
    }

    @Override
    public void releaseHid() {

    }

    @Override
    public void onLoadData() {
        // Each call replaces the list, which drops any devices found before.
        this.devices=new ArrayList<>();
    }

    @Override
    public void onVisibleChange() {

    }
}
