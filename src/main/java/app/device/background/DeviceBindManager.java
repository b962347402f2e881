/*
 * Holds the state of one bound-device session: the Bluetooth connector, the command sender, the
 * settings, a queue of pending command runnables, and the timeout timer and task pair that
 * BindTimeoutTask clears. startSyncWindow sends the time format and arms a 30-second disconnect.
 * cancelBind removes that callback, resets the bind settings to defaults in memory and in
 * preferences, may unpair an HID bond, disconnects, and clears today's data on another thread.
 * sendNextQueued pops one queued command per call and reports progress.
 */
package app.device.background;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.os.Handler;
import android.util.Log;

import app.bluetooth2.BluetoothManager2;
import app.bluetooth2.CommandSender;
import app.callback.SyncProgressNotifier;
import app.data.AppSettings;
import app.data.ClearTodayDataTask;
import app.data.DataBoxManager;
import app.fragment.LocaleUtil;
import app.fragment.SharedPrefsUtil;
import com.fentevia.funkeep.thread.CachedThreadProxy;
import com.fentevia.funkeep.main.App;
import com.fentevia.funkeep.service.MainService;

import java.util.Timer;
import java.util.concurrent.ConcurrentLinkedQueue;

public final class DeviceBindManager {
    public final Handler handler = new Handler();
    /**
     * Posted by startSyncWindow; if cancelBind does not remove it within 30 seconds, the
     * connection is dropped.
     */
    public final Runnable retryRunnable = new Runnable() {
        @Override
        public final void run() {
            connector.disconnect();
        }
    };
    /**
     * Runnables run one per sendNextQueued call, in insertion order.
     */
    public final ConcurrentLinkedQueue<Runnable> pendingQueue = new ConcurrentLinkedQueue<Runnable>();
    public final MainService service;
    public BluetoothManager2 connector;
    public CommandSender sender;
    public AppSettings settings;
    public DataBoxManager bindRecord;
    public BindTimeoutTask pendingTask;
    public Timer timeoutTimer;
    /**
     * Total commands in the current batch; sendNextQueued reports pendingCount minus the queue
     * size as done.
     */
    public int pendingCount;

    public DeviceBindManager(MainService service) {
        this.service = service;
    }

    public final void cancelBind() {
        Log.d("DeviceBindOperat", "deviceCancelBind: 设备取消绑定");
        // 取消绑定 重置参数信息
        this.handler.removeCallbacks(this.retryRunnable);
        AppSettings settings = this.settings;
        // Read before the reset below, because the HID unpair step needs the old flag and address
        // after the settings are cleared.
        boolean supportHid = settings.deviceSupportHid;
        String address = settings.deviceAddress;
        settings.deviceBound = false;
        SharedPrefsUtil.putBoolean(App.instance, "device_bind", false);

        settings.deviceAddress = "";
        SharedPrefsUtil.putString(App.instance, "device_address", "");

        settings.deviceName = "";
        SharedPrefsUtil.putString(App.instance, "device_name", "");

        settings.bleFirmwareVersion = "";
        SharedPrefsUtil.putString(App.instance, "ble_firmwa_version", "");

        settings.bleUiVersion = "";
        SharedPrefsUtil.putString(App.instance, "ble_ui_version", "");

        settings.blePactVersion = "";
        SharedPrefsUtil.putString(App.instance, "ble_pact_version", "");

        settings.bleSerialNumber = 0;
        SharedPrefsUtil.putInt(App.instance, 0, "ble_serial_number");

        // 1048575 has the low 20 bits set, so every function bit that ModulePresenter checks (0,
        // 1, 2, 13 and 19) reads as supported.
        settings.bleFunctionConfig = 1048575;
        SharedPrefsUtil.putInt(App.instance, 1048575, "ble_function_config");

        // 63 sets bits 0 to 5, enabling all six home modules that ModulePresenter lists.
        settings.homeModule = 63;
        SharedPrefsUtil.putInt(App.instance, 63, "home_module");

        settings.deviceSupportHid = false;
        SharedPrefsUtil.putBoolean(App.instance, "device_support_hid", false);

        settings.bleSportMode = 15;
        SharedPrefsUtil.putInt(App.instance, 15, "ble_sport_mode");

        settings.bleHourSystem = false;
        SharedPrefsUtil.putBoolean(App.instance, "ble_hour_system", false);

        settings.bleRaiseHand = false;
        SharedPrefsUtil.putBoolean(App.instance, "ble_raise_hand", false);

        settings.bleDeviceBattery = 0;
        SharedPrefsUtil.putInt(App.instance, 0, "ble_device_battery");

        settings.functionSerial = "";
        SharedPrefsUtil.putString(App.instance, "function_serial", "");

        settings.functionSerial1 = "";
        SharedPrefsUtil.putString(App.instance, "function_serial1", "");

        settings.connectCallByBluetooth = true;
        SharedPrefsUtil.putBoolean(App.instance, "connect_call_bt", true);

        settings.setBribeViaData("");

        // Unpairing is tried only when the device was an HID device; the bonded device whose
        // address equals the saved one is unbonded, and a null or thrown result is logged as
        // false.
        if (supportHid) {
            BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
            if (adapter != null) {
                for (BluetoothDevice device : adapter.getBondedDevices()) {
                    if (device.getAddress().equals(address)) {
                        Log.d("a", "removePairDevice:  解绑设备   " + device.getAddress() + "   name  "
                                + device.getName() + "\n");
                        boolean removeStatus;
                        try {
                            // removeBond is hidden API, call it through reflection
                            Boolean result = (Boolean) BluetoothDevice.class.getMethod("removeBond").invoke(device);
                            if (result != null) {
                                removeStatus = result;
                            } else {
                                removeStatus = false;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            removeStatus = false;
                        }
                        Log.e("a", "removePairDevice: remove = " + removeStatus);
                    }
                }
            }
        }
        this.connector.disconnect();
        DataBoxManager dataManager = this.bindRecord;
        CachedThreadProxy executor = CachedThreadProxy.getInstance();
        // Clearing today's data runs on the cached pool rather than on the caller's thread.
        ClearTodayDataTask task = new ClearTodayDataTask(dataManager);
        executor.executeTask(task);
    }

    public final synchronized void sendNextQueued() {
        // An empty queue still posts progress, so the listener sees the final count, e.g. 10 of
        // 10.
        if (!this.pendingQueue.isEmpty()) {
            Runnable next = (Runnable) this.pendingQueue.poll();
            CachedThreadProxy.getInstance().executeTask(next);
        }
        // Example: with pendingCount 10 and four runnables left after the poll, progress is posted
        // as 6 of 10.
        int completed = this.pendingCount - this.pendingQueue.size();
        SyncProgressNotifier.getInstance().postSyncProgress(completed, this.pendingCount);
    }

    public final void startSyncWindow() {
        long deviceId = LocaleUtil.getDeviceId();
        this.sender.sendTimeFormat(App.instance, deviceId);
        // The same retryRunnable instance is posted each time, so the single removeCallbacks in
        // cancelBind clears every pending copy.
        this.handler.postDelayed(this.retryRunnable, 30000L);
    }
}
