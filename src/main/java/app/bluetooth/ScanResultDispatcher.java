/*
 * LE scan callback that parses each named device's advertising record into service UUIDs and, when
 * the record lists the FBA0 service, hands every listener a new BluetoothLeDevice with the RSSI
 * and a flag for whether the HID service is also listed. The record is read as a run of length,
 * type, payload structures; only 16-bit and 128-bit UUID lists are decoded and every other
 * structure is skipped.
 */
package app.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.text.TextUtils;

import device.data.BluetoothLeDevice;

import app.bluetooth2.BTConnectListener;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.UUID;

public final class ScanResultDispatcher implements BluetoothAdapter.LeScanCallback {
    public final ArrayList<BTConnectListener> listeners;

    public ScanResultDispatcher(ArrayList<BTConnectListener> arrayList) {
        this.listeners = arrayList;
    }

    @Override
    public final void onLeScan(BluetoothDevice bluetoothDevice, int rssi, byte[] bArr) {
        // Devices with a null or empty name are dropped before any parsing.
        if (bluetoothDevice != null && !TextUtils.isEmpty(bluetoothDevice.getName())) {
            boolean supportHid;
            boolean found;
            ArrayList<UUID> arrayList = new ArrayList<>();
            ByteBuffer order = ByteBuffer.wrap(bArr).order(ByteOrder.LITTLE_ENDIAN);
            // Each advertising structure is: length, type, payload
            byte length = order.hasRemaining() ? order.get() : (byte) 0;
            while (true) {
                // length counts the type byte plus the payload, so the whole structure must still
                // fit; a zero length, a length byte above 127 (which reads as negative) or a
                // truncated record ends parsing.
                if (length <= (byte) 0 || order.remaining() < length) {
                    break;
                }
                byte adType = order.get();
                if (adType == (byte) 2 || adType == (byte) 3) {
                    // 16-bit service UUIDs
                    while (length >= 3) {
                        // Each 16-bit value is placed in the standard Bluetooth base UUID; for
                        // example a structure with length 5 yields two UUIDs and leaves length 1,
                        // so the skip below moves 0 bytes.
                        arrayList.add(UUID.fromString(String.format("%08x-0000-1000-8000-00805f9b34fb", Short.valueOf(order.getShort()))));
                        length = (byte) (length - 2);
                    }
                    ((Buffer) order).position(order.position() + length - 1);
                } else if (adType == (byte) 6 || adType == (byte) 7) {
                    // 128-bit service UUIDs
                    while (length >= 17) {
                        // Little-endian order puts the low 64 bits first in the record, so they
                        // are read before the high 64 bits.
                        long leastSignificant = order.getLong();
                        long mostSignificant = order.getLong();
                        arrayList.add(new UUID(mostSignificant, leastSignificant));
                        length = (byte) (length - 16);
                    }
                    ((Buffer) order).position(order.position() + length - 1);
                } else {
                    ((Buffer) order).position(order.position() + length - 1);
                }
                length = order.hasRemaining() ? order.get() : (byte) 0;
            }
            Iterator<UUID> it = arrayList.iterator();
            while (true) {
                if (!it.hasNext()) {
                    supportHid = false;
                    found = false;
                    break;
                }
                if (it.next().equals(BleUuids.FBA0_SERVICE_UUID)) {
                    supportHid = arrayList.contains(BleUuids.HID_SERVICE_UUID);
                    found = true;
                    break;
                }
            }
            if (found && this.listeners != null && !this.listeners.isEmpty()) {
                int size = this.listeners.size();
                for (int index = 0; index < size; index++) {
                    BluetoothLeDevice bluetoothLeDevice = new BluetoothLeDevice(rssi, bluetoothDevice);
                    bluetoothLeDevice.supportHid = supportHid;
                    this.listeners.get(index).onDataParsed(bluetoothLeDevice);
                }
            }
        }
    }
}
