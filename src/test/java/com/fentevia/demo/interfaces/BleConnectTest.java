package com.fentevia.demo.interfaces;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import app.bluetooth.pairing.DeviceItem;
import launcher.HeadsetHost;
import launcher.Phone;

/** The classic-Bluetooth screen lists paired and found headsets and pairs, connects, disconnects and forgets one through BluetoothHelper. */
@RunWith(RobolectricTestRunner.class)
public class BleConnectTest {

    static List<String> items(SimpleAdapter adapter) {
        List<String> items = new ArrayList<>();
        for (DeviceItem item : adapter.devices) items.add(item.device.getName() + " " + item.state);
        return items;
    }

    /** Taps the headset's row, then the dialog's button (null: no dialog). */
    static void choose(Phone phone, String button) throws Exception {
        assertTrue(phone.tap("New Headset"));
        phone.run(1);
        if (button != null) {
            assertTrue(phone.tap(button));
            phone.run(1);
        }
    }

    @Test
    public void pairConnectDisconnectAndForgetAHeadset() throws Exception {
        Phone phone = new Phone();
        shadowOf(phone.app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
        HeadsetHost host = HeadsetHost.attach(phone.app);
        BluetoothDevice paired = host.add("00:1A:7D:DA:71:01", "Paired Headset", true);
        BluetoothDevice headset = host.add("00:1A:7D:DA:71:02", "New Headset", false);
        BleConnectActivity screen = (BleConnectActivity) phone.start(new Intent(phone.app, BleConnectActivity.class));
        phone.run(1);
        // the scan found both: each stays in one list only
        assertEquals(List.of("Paired Headset 2"), items(screen.pairedAdapter));
        assertEquals(List.of("New Headset 0"), items(screen.useAdapter));

        choose(phone, null);   // pair: bonded, it moves to the paired list and its A2DP and headset links come up
        assertEquals(List.of("New Headset 4", "Paired Headset 2"), items(screen.pairedAdapter));
        assertEquals(Collections.emptyList(), items(screen.useAdapter));
        assertTrue(host.a2dp.getConnectedDevices().contains(headset) && host.headset.getConnectedDevices().contains(headset));

        choose(phone, "配对");   // "connected" dialog: disconnect
        assertEquals("New Headset 6", items(screen.pairedAdapter).get(0));
        assertTrue(host.a2dp.getConnectedDevices().isEmpty() && host.headset.getConnectedDevices().isEmpty());
        choose(phone, "连接");   // "saved" dialog: connect
        assertEquals("New Headset 4", items(screen.pairedAdapter).get(0));
        choose(phone, "配对");
        choose(phone, "删除");   // "saved" dialog: forget
        assertEquals(List.of("Paired Headset 2"), items(screen.pairedAdapter));
        assertEquals(List.of("New Headset -1"), items(screen.useAdapter));
        assertEquals(Set.of(paired), host.adapter.getBondedDevices());
    }
}
