/*
 * Shared UUID constants for Bluetooth LE: two service UUIDs that ScanResultDispatcher looks for in
 * advertisements, and four characteristic UUIDs that share one base and differ only in their first
 * group.
 */
package app.bluetooth;

import java.util.UUID;

public final class BleUuids {

    public static final UUID HID_SERVICE_UUID = UUID.fromString("00001812-0000-1000-8000-00805f9b34fb");
    public static final UUID FBA0_SERVICE_UUID = UUID.fromString("0000FBA0-0000-1000-8000-00805f9b34fb");

    public static final UUID VENDOR_CHAR_1_UUID = UUID.fromString("C2E6FBA0-E966-1000-8000-BEF9C223DF6A");
    public static final UUID VENDOR_CHAR_2_UUID = UUID.fromString("C2E6FBA1-E966-1000-8000-BEF9C223DF6A");
    public static final UUID VENDOR_CHAR_3_UUID = UUID.fromString("C2E6FBA2-E966-1000-8000-BEF9C223DF6A");
    public static final UUID VENDOR_CHAR_4_UUID = UUID.fromString("C2E6FBA3-E966-1000-8000-BEF9C223DF6A");
}
