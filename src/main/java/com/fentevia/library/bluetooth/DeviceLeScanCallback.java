/*
 * Handles BLE scan results: onLeScan passes each to filterBleDevice, which parses the scan record
 * into service UUIDs with parseFromAdvertisementData, notes whether HID_UUID is also listed, and
 * calls onScanDevice on every registered listener.
 */
package com.fentevia.library.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.text.TextUtils;

import com.fentevia.library.bean.BluetoothLeDevice;
import com.fentevia.library.sdk.BTConnectListener;
import com.fentevia.library.utils.TLog;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

public class DeviceLeScanCallback implements BluetoothAdapter.LeScanCallback {
	private static final String TAG = "[ScanCallback]";
	/**
	 * Held by reference, so listeners the owner adds or removes later are seen on the next result.
	 */
	private ArrayList<BTConnectListener> arrList;

	DeviceLeScanCallback(ArrayList<BTConnectListener> arrList) {
		this.arrList = arrList;
	}

	@Override
	public void onLeScan(BluetoothDevice bluetoothDevice, int rssi, byte[] scanRecord) {    // 蓝牙设备搜索到了
		this.filterBleDevice(bluetoothDevice, rssi, scanRecord);
	}

	// 只上报广播中带有 FILTER_UUID 的设备
	private void filterBleDevice(BluetoothDevice bluetoothDevice, int rssi, byte[] scanRecord) {
		// Devices with a null or empty name are skipped before any parsing.
		if (bluetoothDevice != null && !TextUtils.isEmpty(bluetoothDevice.getName())) {
			List<UUID> uuids = parseFromAdvertisementData(scanRecord);
			boolean hasFbA0 = false;
			boolean isHid = false;
			Iterator<UUID> iterator = uuids.iterator();

			// Non-matching UUIDs hit continue; the first FILTER_UUID match or the list's end falls
			// through to the single break, so a device is reported at most once per result.
			while (true) {
				if (iterator.hasNext()) {
					UUID uuid = iterator.next();
					if (!uuid.equals(ConstantsUUID.FILTER_UUID)) {
						continue;
					}
					TLog.error("uuid==" + uuid.toString() + "  uuids==" + uuids.toString());
					hasFbA0 = true;
					isHid = uuids.contains(ConstantsUUID.HID_UUID);
				}
				if (hasFbA0) {
					TLog.error("onLeScan: bluetoothDevice = " + bluetoothDevice.getName());
					if (this.arrList != null && !this.arrList.isEmpty()) {
						for (int i = 0, len = this.arrList.size(); i < len; i++) {
							// A fresh BluetoothLeDevice per listener, so listeners never share one
							// object.
							BluetoothLeDevice bluetoothLeDevice = new BluetoothLeDevice(bluetoothDevice, rssi);
							bluetoothLeDevice.setSupportHID(isHid);
							TLog.error("bluetoothLeDevice==" +
									bluetoothLeDevice.isSupportHID() );
							(this.arrList.get(i)).onScanDevice(bluetoothLeDevice);
						}
					}
				}
				break;

			}
		}
	}

	/**
	 * Reads length, type, data structures, where length counts the type byte. For 03 03 A0 FB,
	 * type 3 holds one little-endian 16-bit id, 0xFBA0, giving
	 * 0000fba0-0000-1000-8000-00805f9b34fb; types 6 and 7 give 128-bit ids, low half first. Null
	 * input returns an empty list.
	 */
	public static List<UUID> parseFromAdvertisementData( byte[] advertisement ) {
		List<UUID> uuidsList = new ArrayList<>();
		if (advertisement == null) {
			return uuidsList;
		}
		ByteBuffer buffer = ByteBuffer.wrap(advertisement).order(ByteOrder.LITTLE_ENDIAN);

		while (buffer.remaining() > 0) {
			int length = buffer.get() & 0xFF;
			// A zero length or one longer than the bytes left ends parsing, keeping UUIDs already
			// found.
			if (length == 0 || length > buffer.remaining()) {
				break;
			}
			int end = buffer.position() + length;
			byte type = buffer.get();
			int dataLength = length - 1;
			switch (type) {
				case 2: // Partial list of 16-bit UUIDs
				case 3: // Complete list of 16-bit UUIDs
					while (dataLength >= 2) {
						uuidsList.add(UUID
								.fromString(String.format(
										"%08x-0000-1000-8000-00805f9b34fb",
										buffer.getShort())));
						dataLength -= 2;
					}
					break;

				case 6: // Partial list of 128-bit UUIDs
				case 7: // Complete list of 128-bit UUIDs
					while (dataLength >= 16) {
						long lsb = buffer.getLong();
						long msb = buffer.getLong();
						uuidsList.add(new UUID(msb, lsb));
						dataLength -= 16;
					}
					break;

				default:
					break;
			}
			((Buffer) buffer).position(end);
		}
		return uuidsList;
	}
}
