package app.bluetooth.pairing;

/**
 * BluetoothHelper's adapter-state callback (its stateCallback). The helper reaches the screen through
 * BleConnectActivity.AdapterStateCallback, the one type it takes here.
 */
public interface DeviceFoundListener {
}
