/*
 * Wraps a BluetoothAdapter and the A2DP and headset profile proxies to drive a device-list
 * activity. ServiceListener stores each proxy as it binds. Once both are bound and initialized is
 * set, it reports the devices connected on them. StateReceiver turns system broadcasts into
 * changes on the activity reached through the four callback fields: adapter on/off toggles views
 * and starts a scan, found audio/video devices fill the lists, and bond and profile changes become
 * numeric item states. The public methods start discovery and use reflection to call hidden
 * adapter, device and profile methods that set priority, connect, disconnect and remove bonds.
 */
package app.bluetooth.pairing;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothA2dp;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.fentevia.demo.interfaces.BleConnectActivity;
import com.fentevia.demo.interfaces.BleConnectActivity.AdapterStateCallback;
import com.fentevia.demo.interfaces.BleConnectActivity.DeviceDiscoveryCallback;
import com.fentevia.demo.interfaces.BleConnectActivity.BondStateCallback;
import com.fentevia.demo.interfaces.BleConnectActivity.ProfileStateCallback;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import com.google.gson.Gson;

/**
 * Silences the missing-permission lint for the whole class; nothing here checks permissions, so
 * callers must already hold the Bluetooth permissions at runtime.
 */
@SuppressLint({"MissingPermission"})
public final class BluetoothHelper {
    public Context context;
    // Set when the A2DP proxy binds and reset to null when it unbinds; while null, reflective
    // calls on it throw inside their catch and report false.
    public BluetoothA2dp a2dpProfile;
    // Latches true on the first A2DP bind; onServiceDisconnected never clears it, so it means the
    // proxy bound at some point, not that it is bound now.
    public boolean a2dpReady;
    public BluetoothHeadset headsetProfile;
    // Same latch for the headset proxy; the connected-device list is reported only after both
    // latches are true.
    public boolean headsetReady;
    // Used only as an AdapterStateCallback, to reach its activity when the adapter turns on or
    // off; null skips those UI changes.
    public DeviceFoundListener stateCallback;
    // Cast to DeviceDiscoveryCallback on FOUND; null drops found devices and also skips the
    // discovery start and finish logs.
    public ConnectionStateListener discoveryCallback;
    // Cast to ProfileStateCallback; it receives the connected-device list once both proxies bind,
    // and its activity gets an item state on each A2DP or headset connection change; null drops
    // those updates.
    public DevicesLoadedListener profileCallback;
    // Must already be true when the second proxy binds, because onServiceConnected is the only
    // place that sends the initial connected-device list.
    public boolean initialized;
    // Null makes startDiscovery return false and makes the reflective discoverable calls fail
    // inside their catch.
    public BluetoothAdapter bluetoothAdapter;
    public IntentFilter intentFilter;
    // Cast to BondStateCallback; when null, bond changes are only logged.
    public BondCallback bondCallback;
    // One receiver instance handles every action below; which actions it actually gets depends on
    // the filter it is registered with.
    public final StateReceiver receiver = new StateReceiver();
    public final ServiceListener serviceListener = new ServiceListener();

    // Stores each bound proxy in the outer helper and, once both A2DP and headset are available,
    // sends their connected devices to profileCallback.
    public final class ServiceListener implements BluetoothProfile.ServiceListener {
        ServiceListener() {
        }

        @Override
        public final void onServiceConnected(int profile, BluetoothProfile proxy) {
            Log.i("BluetoothHelper", "onServiceConnected profile=" + profile);
            BluetoothHelper scanner = BluetoothHelper.this;
            // Profile 2 is BluetoothProfile.A2DP and 1 is BluetoothProfile.HEADSET, which the
            // casts rely on; any other profile only reaches the ready check.
            if (profile == 2) {
                scanner.a2dpProfile = (BluetoothA2dp) proxy;
                scanner.a2dpReady = true;
            } else if (profile == 1) {
                scanner.headsetProfile = (BluetoothHeadset) proxy;
                scanner.headsetReady = true;
            }
            // Fires on the second bind. For example, A2DP binds first (a2dpReady true,
            // headsetReady false, nothing sent), then headset binds and the list goes out. Because
            // the latches never reset, every later rebind sends the list again.
            if (scanner.a2dpReady && scanner.headsetReady && scanner.initialized && scanner.profileCallback != null) {
                // Both connected lists are appended without removing duplicates, so a device
                // connected on both profiles appears twice.
                ArrayList<BluetoothDevice> devices = new ArrayList<>();
                BluetoothA2dp a2dp = scanner.a2dpProfile;
                if (a2dp != null) {
                    List<BluetoothDevice> connected = a2dp.getConnectedDevices();
                    if (connected != null && connected.size() > 0) {
                        devices.addAll(connected);
                    }
                }
                BluetoothHeadset headset = scanner.headsetProfile;
                if (headset != null) {
                    List<BluetoothDevice> connected = headset.getConnectedDevices();
                    if (connected != null && connected.size() > 0) {
                        devices.addAll(connected);
                    }
                }
                ((ProfileStateCallback) scanner.profileCallback).onDevicesLoaded(devices);
            }
        }

        @Override
        public final void onServiceDisconnected(int profile) {
            Log.i("BluetoothHelper", "onServiceDisconnected profile=" + profile);
            BluetoothHelper scanner = BluetoothHelper.this;
            // Only the proxy reference is dropped; the ready latch stays true, so a rebind of the
            // other profile alone can trigger a report.
            if (profile == 2) {
                scanner.a2dpProfile = null;
            } else if (profile == 1) {
                scanner.headsetProfile = null;
            }
        }
    }

    public final class StateReceiver extends BroadcastReceiver {
        StateReceiver() {
        }

        @Override
        public final void onReceive(Context context, Intent intent) {
            BluetoothHelper scanner = BluetoothHelper.this;
            BluetoothDevice device;
            int state;
            BondCallback callback;
            // Returning on a null action matters because a switch on a null String throws.
            if (intent.getAction() == null) return;

            switch (intent.getAction()) {
                case "android.bluetooth.adapter.action.STATE_CHANGED": {
                    // The default of 0 matches neither case below, and the turning-on and
                    // turning-off states are ignored too, so only the settled ON and OFF states
                    // change the UI.
                    int adapterState = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0);
                    if (scanner.stateCallback == null) break;
                    DeviceFoundListener defaultCallback = scanner.stateCallback;
                    BleConnectActivity activity = ((AdapterStateCallback) defaultCallback).activity;
                    switch (adapterState) {
                        case BluetoothAdapter.STATE_ON:
                            // Adapter on: show the six views, load the bonded devices, make the
                            // adapter discoverable, then start a scan.
                            activity.pairedRecyclerView.setVisibility(View.VISIBLE);
                            activity.pairedTipText.setVisibility(View.VISIBLE);
                            activity.useTipText.setVisibility(View.VISIBLE);
                            activity.useRecyclerView.setVisibility(View.VISIBLE);
                            activity.switchButton.setVisibility(View.VISIBLE);
                            activity.nameTipText.setVisibility(View.VISIBLE);
                            activity.addBondedDevices();
                            // The discoverable calls and the scan use the activity's helper
                            // instance, not necessarily this one.
                            BluetoothHelper helper = activity.scanner;
                            // Hidden adapter APIs: stay discoverable for 300 seconds
                            try {
                                // getMethod finds only public methods; if either lookup or call
                                // fails, the catch logs it and execution still reaches
                                // startDiscovery.
                                Method setTimeout = BluetoothAdapter.class.getMethod("setDiscoverableTimeout", int.class);
                                setTimeout.setAccessible(true);
                                Method setScanMode = BluetoothAdapter.class.getMethod("setScanMode", int.class, int.class);
                                setScanMode.setAccessible(true);
                                setTimeout.invoke(helper.bluetoothAdapter, 300);
                                // 23 = SCAN_MODE_CONNECTABLE_DISCOVERABLE
                                setScanMode.invoke(helper.bluetoothAdapter, 23, 300);
                            } catch (Exception e) {
                                Log.d("BluetoothHelper", "setDiscoverableTimeout msg=" + e.getMessage());
                                e.printStackTrace();
                            }
                            activity.scanner.startDiscovery();
                            break;
                        case BluetoothAdapter.STATE_OFF:
                            // Adapter off: hide the views and empty both adapters' lists, so the
                            // rows rebuilt on the next STATE_ON start from nothing.
                            activity.pairedRecyclerView.setVisibility(View.GONE);
                            activity.pairedTipText.setVisibility(View.GONE);
                            activity.useTipText.setVisibility(View.GONE);
                            activity.useRecyclerView.setVisibility(View.GONE);
                            activity.switchButton.setVisibility(View.GONE);
                            activity.nameTipText.setVisibility(View.GONE);
                            activity.pairedAdapter.devices.clear();
                            activity.pairedAdapter.notifyDataSetChanged();
                            activity.useAdapter.devices.clear();
                            activity.useAdapter.notifyDataSetChanged();
                            break;
                    }
                    break;
                }
                case "android.bluetooth.device.action.BOND_STATE_CHANGED": {
                    // The bond state is read from the device object below, not from the intent's
                    // bond-state extras.
                    device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                    callback = scanner.bondCallback;
                    if (callback != null) {
                        int bondState = device.getBondState();
                        BleConnectActivity activity = ((BondStateCallback) callback).activity;
                        // Bonded gives item state 2 and an immediate connect of both profiles;
                        // bonding gives 1; any other state, such as none after an unbond, gives
                        // -1.
                        if (bondState == BluetoothDevice.BOND_BONDED) {
                            BleConnectActivity.setDeviceStateFromUse(activity, 2, device);
                            activity.scanner.connectProfiles(device);
                        } else if (device.getBondState() == BluetoothDevice.BOND_BONDING) {
                            BleConnectActivity.setDeviceStatePaired(activity, 1, device);
                        } else {
                            // The return value of this lookup is not used here; only the -1 update
                            // that follows changes the item.
                            BleConnectActivity.findDeviceItem(activity.useAdapter.devices, device);
                            BleConnectActivity.setDeviceStatePaired(activity, -1, device);
                        }
                    }
                    // This log runs whether or not a bond callback is set.
                    Log.i("BluetoothHelper", "设备配对状态改变：" + device.getBondState());
                    break;
                }
                case "android.bluetooth.device.action.ACL_CONNECTED":
                    device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                    Log.i("BluetoothHelper", "设备建立连接：" + device.getBondState());
                    break;
                // A disconnected ACL link changes nothing; list states come only from the bond and
                // profile broadcasts.
                case "android.bluetooth.device.action.ACL_DISCONNECTED":
                    device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                    break;
                case "android.bluetooth.device.action.FOUND": {
                    device = ((BluetoothDevice) intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE));
                    // Calling toString on an array prints its type and hash, not the UUIDs it
                    // holds.
                    if (device.getUuids() != null) {
                        Log.e("onReceive: ", "uuid==" + device.getUuids().toString());
                    }
                    if (scanner.discoveryCallback == null) break;
                    BluetoothClass btClass = device.getBluetoothClass();
                    // Only devices of major class AUDIO_VIDEO are listed; bonded ones go to the
                    // paired list and stop there.
                    if (btClass.getMajorDeviceClass() == BluetoothClass.Device.Major.AUDIO_VIDEO) {
                        ConnectionStateListener discoveryCallback = scanner.discoveryCallback;
                        Log.e("onFindDevice: ", "发现新设备++" + device.getAddress() + ",==" + device.getName());
                        int bondState = device.getBondState();
                        BleConnectActivity activity = ((DeviceDiscoveryCallback) discoveryCallback).activity;
                        if (bondState == BluetoothDevice.BOND_BONDED) {
                            activity.addPairedDevice(device);
                            break;
                        }
                        // A repeated FOUND for a known device replaces the stored BluetoothDevice
                        // in place instead of adding a row; findDeviceItem's matching decides what
                        // counts as the same device.
                        DeviceItem existing = BleConnectActivity.findDeviceItem(activity.useAdapter.devices, device);
                        if (existing != null) {
                            existing.device = device;
                        } else {
                            DeviceItem item = new DeviceItem();
                            item.device = device;
                            // Bonded devices have already left this case, so a new item gets 1 if
                            // it is bonding and otherwise keeps the int default 0.
                            if (device.getBondState() == BluetoothDevice.BOND_BONDED) {
                                item.state = 2;
                            } else if (device.getBondState() == BluetoothDevice.BOND_BONDING) {
                                item.state = 1;
                            }
                            activity.useAdapter.addDevice(item);
                        }
                        // The list is refreshed after either an update in place or an insert.
                        activity.useAdapter.notifyDataSetChanged();
                    }
                    break;
                }
                case "android.bluetooth.adapter.action.CONNECTION_STATE_CHANGED":
                    device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                    // Adapter-level connection changes are only logged.
                    Log.i("BluetoothHelper", "Adapter STATE: " + intent.getIntExtra(BluetoothAdapter.EXTRA_CONNECTION_STATE, 0));
                    Log.i("BluetoothHelper", "BluetoothDevice: " + device.getName() + ", " + device.getAddress());
                    break;
                case "android.bluetooth.a2dp.profile.action.CONNECTION_STATE_CHANGED":
                    device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                    // Mapping shared with the headset case: CONNECTING gives 3, CONNECTED 4,
                    // DISCONNECTING 5 and DISCONNECTED 6. The -1 default matches no state, so an
                    // intent without the extra changes nothing.
                    state = intent.getIntExtra(BluetoothA2dp.EXTRA_STATE, -1);
                    if (state == BluetoothProfile.STATE_CONNECTING) {
                        Log.i("BluetoothHelper", "A2dp device: " + device.getName() + " connecting");
                        if (scanner.profileCallback == null) break;
                        BleConnectActivity.setDeviceStateFromUse(((ProfileStateCallback) scanner.profileCallback).activity, 3, device);
                    } else if (state == BluetoothProfile.STATE_CONNECTED) {
                        Log.i("BluetoothHelper", "A2dp device: " + device.getName() + " connected");
                        if (scanner.profileCallback == null) break;

                        BleConnectActivity.setDeviceStateFromUse(((ProfileStateCallback) scanner.profileCallback).activity, 4, device);
                    } else if (state == BluetoothProfile.STATE_DISCONNECTED) {
                        Log.i("BluetoothHelper", "A2dp device: " + device.getName() + " disconnected");
                        if (scanner.profileCallback == null) break;

                        BleConnectActivity.setDeviceStateFromUse(((ProfileStateCallback) scanner.profileCallback).activity, 6, device);
                    } else if (state == BluetoothProfile.STATE_DISCONNECTING) {
                        Log.i("BluetoothHelper", "A2dp device: " + device.getName() + " disconnecting");
                        if (scanner.profileCallback == null) break;
                        BleConnectActivity.setDeviceStateFromUse(((ProfileStateCallback) scanner.profileCallback).activity, 5, device);
                    }
                    break;
                case "android.bluetooth.headset.profile.action.CONNECTION_STATE_CHANGED":
                    device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                    Log.i("BluetoothHelper", "Headset STATE: " + intent.getIntExtra(BluetoothHeadset.EXTRA_STATE, BluetoothHeadset.STATE_DISCONNECTED));
                    Log.i("BluetoothHelper", "BluetoothDevice: " + device.getName() + ", " + device.getAddress());
                    // The state extra is read twice with different defaults: once above for the
                    // log, and once here with -1 for the mapping below.
                    state = intent.getIntExtra(BluetoothHeadset.EXTRA_STATE, -1);
                    if (state == BluetoothProfile.STATE_CONNECTING) {
                        if (scanner.profileCallback == null) break;
                        BleConnectActivity.setDeviceStateFromUse(((ProfileStateCallback) scanner.profileCallback).activity, 3, device);
                    } else if (state == BluetoothProfile.STATE_CONNECTED) {
                        if (scanner.profileCallback == null) break;
                        BleConnectActivity.setDeviceStateFromUse(((ProfileStateCallback) scanner.profileCallback).activity, 4, device);
                    } else if (state == BluetoothProfile.STATE_DISCONNECTED) {
                        if (scanner.profileCallback == null) break;
                        BleConnectActivity.setDeviceStateFromUse(((ProfileStateCallback) scanner.profileCallback).activity, 6, device);
                    } else if (state == BluetoothProfile.STATE_DISCONNECTING) {
                        if (scanner.profileCallback == null) break;
                        BleConnectActivity.setDeviceStateFromUse(((ProfileStateCallback) scanner.profileCallback).activity, 5, device);
                    }
                    break;
                case "android.bluetooth.adapter.action.DISCOVERY_STARTED":
                    // Discovery start and finish are only logged; without a discovery callback the
                    // second log line is skipped.
                    Log.i("BluetoothHelper", "蓝牙开始搜索");
                    if (scanner.discoveryCallback == null) break;
                    Log.e("onScanStart: ", "搜索蓝牙设备==");
                    break;
                case "android.bluetooth.adapter.action.DISCOVERY_FINISHED":
                    Log.i("BluetoothHelper", "蓝牙扫描结束");
                    if (scanner.discoveryCallback == null) {
                        break;
                    }
                    Log.e("onScanStop: ", "搜索蓝牙设备=="+ "结束" + "==" + new Gson().toJson(null));
                    break;
            }
        }
    }

    // Restarts the scan: an ongoing discovery is cancelled first, so the call below begins a fresh
    // one. Returns false with no adapter, otherwise whatever the adapter's startDiscovery returns.
    public final boolean startDiscovery() {
        if (this.bluetoothAdapter == null) {
            Log.e("startDiscovery: ", "mBluetoothadapter==null");
            return false;
        }
        if (this.bluetoothAdapter.isDiscovering()) {
            Log.e("startDiscovery: ", "mBluetoothadapter.isDiscovering()");
            this.bluetoothAdapter.cancelDiscovery();
        }
        return this.bluetoothAdapter.startDiscovery();
    }

    // Hidden A2DP API
    public final void setA2dpPriority(int priority, BluetoothDevice device) {
        // Does nothing before the A2DP proxy binds. Reflection failures are printed and swallowed,
        // so callers cannot tell whether the priority changed. connectProfile passes 100 and
        // disconnectProfile passes 0.
        if (this.a2dpProfile == null) return;
        try {
            Method method = BluetoothA2dp.class.getMethod("setPriority", BluetoothDevice.class, int.class);
            method.setAccessible(true);
            method.invoke(this.a2dpProfile, device, priority);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Writes A2DP priority 0 for the device before any disconnect, headset ones included. True
    // means only that the reflective call did not throw; the disconnect method's own return value
    // is ignored. A null proxy makes invoke throw, which lands in the catch and returns false.
    public final boolean disconnectProfile(Class profileType, BluetoothProfile profile, BluetoothDevice device) {
        try {
            setA2dpPriority(0, device);
            Method method = profileType.getMethod("disconnect", BluetoothDevice.class);
            method.setAccessible(true);
            method.invoke(profile, device);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    // Returns the hidden removeBond method's own boolean; any reflection failure returns false
    // instead.
    public final boolean removeBond(BluetoothDevice device) {
        try {
            Method method = BluetoothDevice.class.getMethod("removeBond");
            method.setAccessible(true);
            return (Boolean) method.invoke(device);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }


    // Writes A2DP priority 100 first, even for a headset connect. True means only that the
    // reflective connect did not throw, whatever it returned; an unbound (null) proxy ends in the
    // catch and yields false.
    public final boolean connectProfile(Class profileType, BluetoothProfile profile, BluetoothDevice device) {
        boolean result = false;
        setA2dpPriority(100, device);
        try {
            Method method = profileType.getMethod("connect", BluetoothDevice.class);
            method.setAccessible(true);
            method.invoke(profile, device);
            result = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    // True when A2DP, or failing that headset, reports the device in state 2 (STATE_CONNECTED) and
    // the same address also appears in that profile's connected list. A device with an empty
    // address never matches, and a null proxy skips its profile.
    public final boolean isConnected(BluetoothDevice device) {
        List<BluetoothDevice> connectedList;
        boolean result = false;
        if (this.a2dpProfile != null && this.a2dpProfile.getConnectionState(device) == 2) {
            Log.d("BluetoothHelper", "isConnected name=" + device.getName());
            connectedList = this.a2dpProfile.getConnectedDevices();
            if (connectedList != null && connectedList.size() > 0) {
                Iterator<BluetoothDevice> iterator = connectedList.iterator();
                while (true) {
                    if (!iterator.hasNext()) break;
                    BluetoothDevice btDevice = iterator.next();
                    if (!TextUtils.isEmpty(device.getAddress()) && device.getAddress().equals(btDevice.getAddress())) {
                        result = true;
                        break;
                    }
                }
            }
        }
        // Headset is consulted only if A2DP gave no match.
        if (!result && this.headsetProfile != null && this.headsetProfile.getConnectionState(device) == 2) {
            Log.d("BluetoothHelper", "isConnected name=" + device.getName());
            connectedList = this.headsetProfile.getConnectedDevices();
            if (connectedList != null && connectedList.size() > 0) {
                Iterator<BluetoothDevice> iterator = connectedList.iterator();
                while (true) {
                    if (!iterator.hasNext()) break;
                    BluetoothDevice btDevice = iterator.next();
                    if (!TextUtils.isEmpty(device.getAddress()) && device.getAddress().equals(btDevice.getAddress())) {
                        result = true;
                        break;
                    }
                }
            }
        }
        return result;
    }

    // Connects both headset and A2DP; true if either succeeded
    public final boolean connectProfiles(BluetoothDevice device) {
        // Whatever the major class, the same sequence runs: headset connect first, then A2DP. The
        // A2DP call sits left of ||, so it always runs; for example, headset false and A2DP true
        // returns true.
        int deviceType = device.getBluetoothClass().getMajorDeviceClass();
        if (deviceType != BluetoothClass.Device.Major.AUDIO_VIDEO) {
            boolean headsetResult = connectProfile(BluetoothHeadset.class, headsetProfile, device);
            return connectProfile(BluetoothA2dp.class, a2dpProfile, device) || headsetResult;
        }
        boolean headsetResult = connectProfile(BluetoothHeadset.class, headsetProfile, device);
        return connectProfile(BluetoothA2dp.class, a2dpProfile, device) || headsetResult;
    }
}
