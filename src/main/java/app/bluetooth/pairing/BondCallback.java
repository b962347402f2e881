package app.bluetooth.pairing;

/**
 * BluetoothHelper's bond-state callback. The helper reaches the screen through
 * BleConnectActivity.BondStateCallback, the one type it takes here.
 */
public interface BondCallback {
}
