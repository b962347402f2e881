/*
 * Shows two lists of Bluetooth devices and keeps them in step with a BluetoothHelper that this
 * activity builds and wires up in onCreate. onCreate gives the helper its callbacks, adapter, A2DP
 * and headset proxy requests and a broadcast filter. It then fills the paired list from bonded
 * devices and marks those the profiles report as connected. Static helpers move one DeviceItem
 * between the paired and use lists by Bluetooth address, so the item leaves the other list while
 * its state changes. Discovery runs while the screen is resumed and is cancelled on pause;
 * onDestroy detaches callbacks, unregisters the receiver and closes both proxies.
 */
package com.fentevia.demo.interfaces;

import android.bluetooth.BluetoothA2dp;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.bluetooth.pairing.BluetoothHelper;
import app.bluetooth.pairing.BondCallback;
import app.bluetooth.pairing.ConnectionStateListener;
import app.bluetooth.pairing.DeviceFoundListener;
import app.bluetooth.pairing.DeviceItem;
import app.bluetooth.pairing.DevicesLoadedListener;

import com.hein.funtest.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class BleConnectActivity extends AppCompatActivity implements SimpleAdapter.DeviceActionListener {
    /**
     * Matches the 0 state that SimpleAdapter renders with an empty status label; it is not read in
     * this file.
     */
    public static final int DEFAULT_STATE = 0;
    public RecyclerView pairedRecyclerView;
    public RecyclerView useRecyclerView;

    public TextView nameText;
    public TextView nameTipText;
    public TextView pairedTipText;
    public TextView useTipText;
    public Button switchButton;

    /**
     * Backs pairedRecyclerView; items are moved between this list and useAdapter's by the static
     * state helpers below.
     */
    public SimpleAdapter pairedAdapter;
    public SimpleAdapter useAdapter;

    //蓝牙扫描
    public BluetoothHelper scanner;

    // 扫描
    public final DeviceFoundListener profileListener = new AdapterStateCallback(this);
    /**
     * Built when the activity is constructed, so all three exist before onCreate hands them to the
     * helper; each keeps a reference to this activity.
     */
    public final ConnectionStateListener connectionListener = new DeviceDiscoveryCallback(this);
    public final BondCallback bondListener = new BondStateCallback(this);

    /** The callbacks BluetoothHelper takes: each leads it back to this screen. */
    public static final class AdapterStateCallback implements DeviceFoundListener {
        public final BleConnectActivity activity;

        AdapterStateCallback(BleConnectActivity activity) {
            this.activity = activity;
        }
    }

    public static final class DeviceDiscoveryCallback implements ConnectionStateListener {
        public final BleConnectActivity activity;

        DeviceDiscoveryCallback(BleConnectActivity activity) {
            this.activity = activity;
        }
    }

    public static final class BondStateCallback implements BondCallback {
        public final BleConnectActivity activity;

        BondStateCallback(BleConnectActivity activity) {
            this.activity = activity;
        }
    }

    /**
     * Left abstract so the anonymous subclass below supplies onDevicesLoaded while this base only
     * holds the activity.
     */
    public abstract static class ProfileStateCallback implements DevicesLoadedListener {
        public final BleConnectActivity activity;

        ProfileStateCallback(BleConnectActivity activity) {
            this.activity = activity;
        }
    }

    public final @NonNull DevicesLoadedListener devicesLoadedListener = new ProfileStateCallback(this) {
        @Override
        public void onDevicesLoaded(@NonNull ArrayList<BluetoothDevice> loadedDevices) {
            // An empty list changes nothing and skips the refresh.
            if (loadedDevices.size() >= 1) {
                for (BluetoothDevice device : loadedDevices) {

                    // Lookup is by address and only in the paired list; the use list is not
                    // consulted here.
                    DeviceItem foundItem = BleConnectActivity.findDeviceItem(pairedAdapter.devices, device);
                    if (foundItem != null) {
                        // 已搜索到设备列表中存在该设备，更新数据
                        foundItem.device = device; // 更新蓝牙设备
                        // A connected device becomes 4. Otherwise an item already at 4 keeps it
                        // and any other state becomes 6; for example, a bonded item added at 2 by
                        // addPairedDevice turns into 6 when the helper reports it not connected.
                        if (scanner.isConnected(device)) {
                            foundItem.state = 4;
                        } else {
                            if (foundItem.state != 4) {
                                foundItem.state = 6;
                            }
                        }
                    } else {
                        // 搜索到新设备
                        DeviceItem newDeviceItem = new DeviceItem();
                        // A device missing from the paired list is added at the top with 4 or 6.
                        // If the same device arrives twice in one list, the second pass finds this
                        // new item and updates it.
                        newDeviceItem.device = device;
                        if (scanner.isConnected(device)) {
                            newDeviceItem.state = 4;
                        } else {
                            newDeviceItem.state = 6;
                        }
                        pairedAdapter.addDevice(newDeviceItem);
                    }
                }
                pairedAdapter.notifyDataSetChanged();
            }
        }
    };
    /**
     * Moves the device's item from the use list to the top of the paired list with the given
     * state, dropping any paired item with the same address. If the device is not in the use list,
     * it updates the paired item in place or adds a new one at the top.
     */
    public static void setDeviceStateFromUse(BleConnectActivity activity, int state,
                                              BluetoothDevice bluetoothDevice) {

        DeviceItem useItem = findDeviceItem(activity.useAdapter.devices, bluetoothDevice);
        DeviceItem pairedItem = BleConnectActivity.findDeviceItem(activity.pairedAdapter.devices,
                bluetoothDevice);
        if (useItem != null) {
            useItem.state = state;
            useItem.device = bluetoothDevice;
            activity.useAdapter.devices.remove(useItem);
            // The use list is refreshed here because only this branch changes it.
            activity.useAdapter.notifyDataSetChanged();
            if (pairedItem != null) {
                activity.pairedAdapter.devices.remove(pairedItem);
            }
            // addDevice inserts at index 0, so the moved item shows first.
            activity.pairedAdapter.addDevice(useItem);

        } else {
            if (pairedItem != null) {
                pairedItem.state = state;
                pairedItem.device = bluetoothDevice;
            } else {
                // 没找到，则加
                DeviceItem newDeviceItem = new DeviceItem();
                newDeviceItem.device = bluetoothDevice;
                newDeviceItem.state = state;
                activity.pairedAdapter.addDevice(newDeviceItem);

            }
        }
        activity.pairedAdapter.notifyDataSetChanged();
    }

    /**
     * Mirror of setDeviceStateFromUse: moves the item from the paired list to the top of the use
     * list, replacing any use item with the same address. Otherwise it updates or adds in the use
     * list.
     */
    public static void setDeviceStatePaired(BleConnectActivity activity, int state,
                                             BluetoothDevice bluetoothDevice) {

        DeviceItem useItem = findDeviceItem(activity.useAdapter.devices, bluetoothDevice);
        DeviceItem pairedItem = findDeviceItem(activity.pairedAdapter.devices, bluetoothDevice);
        if (pairedItem != null) {
            pairedItem.state = state;
            pairedItem.device = bluetoothDevice;
            activity.pairedAdapter.devices.remove(pairedItem);
            activity.pairedAdapter.notifyDataSetChanged();
            if (useItem != null) {
                activity.useAdapter.devices.remove(useItem);
            }
            activity.useAdapter.addDevice(pairedItem);

        } else {
            if (useItem != null) {
                useItem.state = state;
                useItem.device = bluetoothDevice;
            } else {
                // 没找到，则加
                DeviceItem newDeviceItem = new DeviceItem();
                newDeviceItem.device = bluetoothDevice;
                newDeviceItem.state = state;
                activity.useAdapter.addDevice(newDeviceItem);

            }
        }
        activity.useAdapter.notifyDataSetChanged();

    }

    /**
     * Returns the first item whose device address equals this device's, or null for a null or
     * empty list. A device with an empty address never matches, and every listed item must hold a
     * non-null device because its address is read.
     */
    public static DeviceItem findDeviceItem(ArrayList<DeviceItem> devices, BluetoothDevice device) {
        if (devices == null || devices.size() < 1) {
            return null;
        }
        for (DeviceItem deviceItem : devices) {
            if (!TextUtils.isEmpty(device.getAddress()) &&
                    device.getAddress().equals(deviceItem.device.getAddress())) {
                return deviceItem;
            }
        }
        return null;
    }

    /**
     * A newly bonded device starts at state 2 at the top. For one already listed, only its
     * BluetoothDevice is replaced and its state, for example 4, is kept.
     */
    public void addPairedDevice(BluetoothDevice device) {

        DeviceItem foundItem = findDeviceItem(pairedAdapter.devices, device);
        if (foundItem == null) {
            // 新设备
            DeviceItem newDeviceItem = new DeviceItem();
            newDeviceItem.device = device;
            newDeviceItem.state = 2;

            pairedAdapter.addDevice(newDeviceItem);
        } else { // 重绑
            foundItem.device = device;
        }
        pairedAdapter.notifyDataSetChanged();
    }

    public void addBondedDevices() {
        BluetoothAdapter adapter = scanner.bluetoothAdapter;
        Set<BluetoothDevice> bondedDevices = adapter == null ? null : adapter.getBondedDevices();
        // Returns quietly when there is no adapter or nothing is bonded.
        if (bondedDevices == null || bondedDevices.size() <= 0) return;
        for (BluetoothDevice dev : bondedDevices) {
            addPairedDevice(dev);
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ble_conntent);

        // The four callbacks are set directly on the helper; onDestroy clears the same four.
        scanner = new BluetoothHelper();
        scanner.stateCallback = profileListener;
        scanner.discoveryCallback = connectionListener;
        scanner.bondCallback = bondListener;
        scanner.profileCallback = devicesLoadedListener;
        // 初始化蓝牙及 A2DP、耳机代理
        scanner.context = getApplicationContext();
        scanner.bluetoothAdapter = ((BluetoothManager) scanner.context
                .getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        // Readiness flags are cleared before the A2DP and headset proxies are requested. The
        // proxies arrive through scanner.serviceListener, and onDestroy closes the same two
        // profiles.
        scanner.a2dpReady = false;
        scanner.headsetReady = false;
        scanner.bluetoothAdapter.getProfileProxy(scanner.context, scanner.serviceListener, BluetoothProfile.A2DP);
        scanner.bluetoothAdapter.getProfileProxy(scanner.context, scanner.serviceListener, BluetoothProfile.HEADSET);
        // A null intentFilter stands for "receiver not registered". The filter is built and
        // registered only in that case, and onDestroy nulls it while unregistering, so each
        // create/destroy pair registers once.
        if (scanner.intentFilter == null) {
            Log.e("init: ", "开始搜索注册");
            scanner.intentFilter = new IntentFilter();
            scanner.intentFilter.addAction("android.bluetooth.device.action.BOND_STATE_CHANGED");
            scanner.intentFilter.addAction("android.bluetooth.adapter.action.STATE_CHANGED");
            scanner.intentFilter.addAction("android.bluetooth.device.action.FOUND");
            scanner.intentFilter.addAction("android.bluetooth.adapter.action.DISCOVERY_STARTED");
            scanner.intentFilter.addAction("android.bluetooth.adapter.action.DISCOVERY_FINISHED");
            scanner.intentFilter.addAction("android.bluetooth.device.action.BOND_STATE_CHANGED");
            scanner.intentFilter.addAction("android.bluetooth.device.action.ACL_CONNECTED");
            scanner.intentFilter.addAction("android.bluetooth.device.action.ACL_DISCONNECTED");
            scanner.intentFilter.addAction("android.bluetooth.adapter.action.CONNECTION_STATE_CHANGED");
            scanner.intentFilter.addAction("android.bluetooth.headset.profile.action.CONNECTION_STATE_CHANGED");
            scanner.intentFilter.addAction("android.bluetooth.a2dp.profile.action.CONNECTION_STATE_CHANGED");
            scanner.context.registerReceiver(scanner.receiver, scanner.intentFilter);
        }



        pairedRecyclerView = findViewById(R.id.recycler_view_paired);
        useRecyclerView = findViewById(R.id.recycler_view_use);
        switchButton = findViewById(R.id.sw_bluetooth);
        nameText = findViewById(R.id.tv_name);
        nameTipText = findViewById(R.id.tv_name_tip);
        pairedTipText = findViewById(R.id.tv_paired_device_tip);
        useTipText = findViewById(R.id.tv_use_device_tip);


        // 初始化适配器,已配对的列表
        pairedRecyclerView.setNestedScrollingEnabled(false);
        pairedAdapter = new SimpleAdapter();
        pairedRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        pairedRecyclerView.setAdapter(pairedAdapter);
        // Both adapters report to this activity as their DeviceActionListener.
        pairedAdapter.listener = this;
        // 初始化适配器,使用设备
        useRecyclerView.setNestedScrollingEnabled(false);
        useAdapter = new SimpleAdapter();
        useRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        useRecyclerView.setAdapter(useAdapter);
        useAdapter.listener = this;

        // Starts the same discovery call that onResume makes.
        switchButton.setOnClickListener(v -> {
            // 开始扫描
            scanner.startDiscovery();
            Log.e("onScanStart: ", "搜索蓝牙设备==");


        });

        nameText.setText(scanner == null || scanner.bluetoothAdapter==null ?null:scanner.bluetoothAdapter.getName());
        // Bonded devices are listed first, so the connected-device pass below updates their items
        // instead of adding new ones.
        addBondedDevices();

        // 读取 A2DP 与耳机已连接的设备
        if (!scanner.initialized) {
            scanner.initialized = true;
            if (scanner.a2dpReady && scanner.headsetReady) {
                ArrayList<BluetoothDevice> connectedDevices = new ArrayList<>();
                BluetoothA2dp a2dp = scanner.a2dpProfile;
                if (a2dp != null) {
                    List<BluetoothDevice> a2dpDevices = a2dp.getConnectedDevices();
                    if (a2dpDevices != null && a2dpDevices.size() > 0) {
                        connectedDevices.addAll(a2dpDevices);
                    }
                }
                BluetoothHeadset headset = scanner.headsetProfile;
                if (headset != null) {
                    List<BluetoothDevice> headsetDevices = headset.getConnectedDevices();
                    if (headsetDevices != null && headsetDevices.size() > 0) {
                        connectedDevices.addAll(headsetDevices);
                    }
                }
                scanner.profileCallback.onDevicesLoaded(connectedDevices);
                scanner.initialized = false;
            }
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the callbacks leaves the helper with no reference back to this destroyed
        // activity.
        scanner.stateCallback = null;
        scanner.discoveryCallback = null;
        scanner.bondCallback = null;
        scanner.profileCallback = null;
        if (scanner.intentFilter != null) {
            scanner.intentFilter = null;
            scanner.context.unregisterReceiver(scanner.receiver);
        }
        scanner.a2dpReady = false;
        scanner.headsetReady = false;
        // Releases the two proxies requested in onCreate.
        scanner.bluetoothAdapter.closeProfileProxy(BluetoothProfile.A2DP, scanner.a2dpProfile);
        scanner.bluetoothAdapter.closeProfileProxy(BluetoothProfile.HEADSET, scanner.headsetProfile);
    }

    @Override
    public void onPause() {
        super.onPause();
        BluetoothAdapter adapter = scanner.bluetoothAdapter;
        // Cancels only a running discovery; onResume restarts it, so scanning happens while the
        // screen is in the foreground.
        if (adapter != null && adapter.isDiscovering()) {
            scanner.bluetoothAdapter.cancelDiscovery();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.e("onResume: ","打开蓝牙");
        scanner.startDiscovery();
    }
}
