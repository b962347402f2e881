package app.bluetooth.pairing;

import android.bluetooth.BluetoothDevice;

import androidx.annotation.NonNull;

import java.util.ArrayList;

/**
 * BluetoothHelper's profile callback (its profileCallback): the devices that the A2DP and headset
 * profiles hold connected, once both proxies are bound.
 */
public interface DevicesLoadedListener {
    void onDevicesLoaded(@NonNull ArrayList<BluetoothDevice> devices);
}
