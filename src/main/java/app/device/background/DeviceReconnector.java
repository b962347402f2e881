/*
 * Decides how to reconnect a bound device. If Bluetooth reports disconnected and the HID bond
 * state is 0, it starts a scan limited by a timeout; with a nonzero state it connects straight to
 * the saved address. The reconnecting flag, cleared by ReconnectStopTask, keeps overlapping calls
 * from starting a second scan.
 */
package app.device.background;

import android.os.Handler;
import android.util.Log;

import app.bluetooth2.BluetoothManager2;
import app.data.AppSettings;
import app.util.WeatherUtils;
import com.fentevia.library.sdk.HIDBondUtils;

public final class DeviceReconnector {
    public final BluetoothManager2 connector;
    public final Handler handler = new Handler();
    public final AppSettings settings;
    public final ReconnectStopTask stopTask;
    public boolean reconnecting = false;

    public DeviceReconnector(BluetoothManager2 mBLEServiceOperate) {
        this.connector = mBLEServiceOperate;
        this.settings = AppSettings.getInstance();
        this.stopTask = new ReconnectStopTask(this);
    }

    public final synchronized void startReconnect(int timeout) {
        boolean bind = this.settings.deviceBound;
        Log.d("DeviceReconnect", "startReconnect: bind = " + bind);

        if (bind) {
            AppSettings settings = this.settings;
            String address = settings.deviceAddress;
            // Non-HID devices count as state 0 and take the scan path.
            int bondState = settings.deviceSupportHid ? HIDBondUtils.pairConnectedState(address) : 0;

            if (WeatherUtils.isBluetoothDisconnected()) {
                if (bondState == 0) {
                    if (!this.reconnecting) {
                        this.connector.scanDevice(true);
                        this.reconnecting = true;
                        // timeout is in seconds; the 10 passed by ReconnectTimer gives a 10000 ms
                        // scan before stopTask ends it.
                        this.handler.postDelayed(this.stopTask, timeout * 1000);
                    } else {
                        Log.d("DeviceReconnect", "startReconnect: 正在搜索重连");
                    }
                } else {
                    this.connector.connect(address);
                }
            } else {
                Log.d("DeviceReconnect", "startReconnect: 正在重连");
            }

        }
    }
}
