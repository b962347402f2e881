package app.bluetooth.pairing;

/**
 * BluetoothHelper's discovery callback (its discoveryCallback). The helper reaches the screen through
 * BleConnectActivity.DeviceDiscoveryCallback, the one type it takes here.
 */
public interface ConnectionStateListener {
}
