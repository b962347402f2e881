package launcher;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothA2dp;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Classic-Bluetooth headsets in reach of the phone, and the part of the phone's Bluetooth stack that Robolectric's
 * adapter leaves out for them: while the adapter discovers, each headset in reach is found (ACTION_FOUND); a bond
 * that createBond or removeBond changes is broadcast and kept in the adapter's bonded devices; a headset takes its
 * A2DP link with its headset-profile link, and each change of them is broadcast (the profiles'
 * ACTION_CONNECTION_STATE_CHANGED). The phone's A2DP and headset profile proxies are the ones it hands out.
 */
public final class HeadsetHost {
    /** Major class audio/video, minor wearable headset, with the audio and rendering services. */
    static final int HEADSET_CLASS = 0x240404;

    public final BluetoothAdapter adapter;
    public final BluetoothA2dp a2dp = Shadow.newInstanceOf(BluetoothA2dp.class);
    public final BluetoothHeadset headset = Shadow.newInstanceOf(BluetoothHeadset.class);
    public final List<BluetoothDevice> inReach = new ArrayList<>();
    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Map<BluetoothDevice, Integer> bonds = new HashMap<>();
    private final Map<BluetoothDevice, Integer> links = new HashMap<>();
    private final Set<BluetoothDevice> found = new HashSet<>();

    private HeadsetHost(Context context) {
        this.context = context;
        adapter = ((BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        shadowOf(adapter).setEnabled(true);
        shadowOf(adapter).setProfileProxy(BluetoothProfile.A2DP, a2dp);
        shadowOf(adapter).setProfileProxy(BluetoothProfile.HEADSET, headset);
        main.post(this::watch);
    }

    public static HeadsetHost attach(Context context) {
        return new HeadsetHost(context);
    }

    /** Places a headset in reach; paired: the phone paired it before. It accepts a bond whenever asked. */
    public BluetoothDevice add(String address, String name, boolean paired) {
        BluetoothDevice device = adapter.getRemoteDevice(address);
        shadowOf(device).setName(name);
        shadowOf(device).setBluetoothClass(ReflectionHelpers.callConstructor(BluetoothClass.class, ClassParameter.from(int.class, HEADSET_CLASS)));
        shadowOf(device).setCreatedBond(true);
        shadowOf(device).setBondState(paired ? BluetoothDevice.BOND_BONDED : BluetoothDevice.BOND_NONE);
        bonds.put(device, device.getBondState());
        links.put(device, BluetoothProfile.STATE_DISCONNECTED);
        inReach.add(device);
        keepBonded();
        return device;
    }

    private void keepBonded() {
        Set<BluetoothDevice> bonded = new HashSet<>();
        for (BluetoothDevice device : inReach) if (device.getBondState() == BluetoothDevice.BOND_BONDED) bonded.add(device);
        shadowOf(adapter).setBondedDevices(bonded);
    }

    private void watch() {
        if (adapter.isDiscovering()) {
            for (BluetoothDevice device : inReach) {
                if (found.add(device)) {
                    send(new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, device)
                            .putExtra(BluetoothDevice.EXTRA_NAME, device.getName()).putExtra(BluetoothDevice.EXTRA_CLASS, device.getBluetoothClass())
                            .putExtra(BluetoothDevice.EXTRA_RSSI, (short) -60));
                }
            }
        } else {
            found.clear();
        }
        for (BluetoothDevice device : inReach) {
            int bond = device.getBondState();
            int before = bonds.put(device, bond);
            if (bond != before) {
                if (bond == BluetoothDevice.BOND_NONE) shadowOf(device).setCreatedBond(true);   // forgotten, it may pair again
                keepBonded();
                send(new Intent(BluetoothDevice.ACTION_BOND_STATE_CHANGED).putExtra(BluetoothDevice.EXTRA_DEVICE, device)
                        .putExtra(BluetoothDevice.EXTRA_BOND_STATE, bond).putExtra(BluetoothDevice.EXTRA_PREVIOUS_BOND_STATE, before));
            }
            int link = headset.getConnectionState(device);
            int was = links.put(device, link);
            if (link != was) {
                if (link == BluetoothProfile.STATE_CONNECTED) shadowOf(a2dp).addDevice(device, link);
                else shadowOf(a2dp).removeDevice(device);
                for (String action : new String[]{BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED, BluetoothA2dp.ACTION_CONNECTION_STATE_CHANGED}) {
                    send(new Intent(action).putExtra(BluetoothDevice.EXTRA_DEVICE, device)
                            .putExtra(BluetoothProfile.EXTRA_STATE, link).putExtra(BluetoothProfile.EXTRA_PREVIOUS_STATE, was));
                }
            }
        }
        main.postDelayed(this::watch, 100);
    }

    private void send(Intent intent) {
        context.sendBroadcast(intent);
    }
}
