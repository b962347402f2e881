/*
 * Fixed UUIDs for scanning and GATT access. FILTER_UUID and HID_UUID use the Bluetooth base-UUID
 * form that parseFromAdvertisementData builds from 16-bit ids, so equals can match them; the other
 * four share one custom base.
 */
package com.fentevia.library.bluetooth;

import java.util.UUID;

public final class ConstantsUUID {
	public static final UUID HID_UUID = UUID.fromString("00001812-0000-1000-8000-00805f9b34fb");
	public static final UUID FILTER_UUID = UUID.fromString("0000FBA0-0000-1000-8000-00805f9b34fb");
	public static final UUID RX_SERVICE_UUID = UUID.fromString("C2E6FBA0-E966-1000-8000-BEF9C223DF6A");
	public static final UUID NOTIFY_CHAR_UUID = UUID.fromString("C2E6FBA1-E966-1000-8000-BEF9C223DF6A");
	public static final UUID WRITE_CHAR_UUID = UUID.fromString("C2E6FBA2-E966-1000-8000-BEF9C223DF6A");
	public static final UUID CONTROL_POINT_UUID = UUID.fromString("C2E6FBA3-E966-1000-8000-BEF9C223DF6A");
}
