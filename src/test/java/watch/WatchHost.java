package watch;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.os.Handler;
import android.os.Looper;

import org.robolectric.shadows.ShadowBluetoothGatt;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

/**
 * The phone's Bluetooth side (adapter on, BLE feature, location on) and the stand-in watch (stubs/watch/Watch) in
 * reach of it, through Robolectric's Bluetooth shadows: the watch's device is the one the adapter hands out for its
 * address, it advertises once a second to every running LE scan, and each GATT link opened to it is answered by the
 * watch (service discovered, then connected 200 ms later).
 */
public final class WatchHost {
    public final Watch watch;
    public final BluetoothAdapter adapter;
    public final BluetoothDevice device;
    public boolean advertising = true;
    /** The host the watch was last put in reach through (the launcher prints what its watch shows). */
    public static WatchHost last;
    private final Handler main = new Handler(Looper.getMainLooper());

    private WatchHost(Context context, Watch watch) {
        this.watch = watch;
        this.adapter = ((BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        shadowOf(adapter).setEnabled(true);
        shadowOf(context.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        Settings.Secure.putInt(context.getContentResolver(), Settings.Secure.LOCATION_MODE, Settings.Secure.LOCATION_MODE_HIGH_ACCURACY);
        this.device = adapter.getRemoteDevice(watch.address);
        shadowOf(device).setName(watch.name);
        shadowOf(device).setGattConnectionInterceptor(this::linked);
        main.post(this::advertise);
        last = this;
    }

    /** Switches the phone's Bluetooth on and places the watch near it. */
    public static WatchHost attach(Context context, Watch watch) {
        return new WatchHost(context, watch);
    }

    private void advertise() {
        if (advertising) {
            for (BluetoothAdapter.LeScanCallback scan : new ArrayList<>(shadowOf(adapter).getLeScanCallbacks())) {
                scan.onLeScan(device, watch.rssi, watch.advertising());
            }
        }
        main.postDelayed(this::advertise, 1000);
    }

    private void linked(BluetoothGatt gatt) {
        ShadowBluetoothGatt link = shadowOf(gatt);
        link.addDiscoverableService(watch.service());
        link.setGattCallback(watch.accept(gatt, link.getGattCallback()));
        main.postDelayed(() -> link.notifyConnection(watch.address), 200);
    }

    /** Lets the program work until the condition holds (checked every 100 ms of looper time), at most realMillis of real time. */
    public static boolean settleUntil(java.util.function.BooleanSupplier condition, long realMillis) {
        long end = System.currentTimeMillis() + realMillis;
        while (System.currentTimeMillis() < end) {
            settle(100, 100);
            if (condition.getAsBoolean()) {
                settle(500, 100);
                return true;
            }
        }
        return false;
    }

    /**
     * Lets the program work: runs the main looper in steps of stepMillis for the given time, giving the program's
     * worker threads a moment of real time after each step.
     */
    public static void settle(long millis, long stepMillis) {
        for (long t = 0; t < millis; t += stepMillis) {
            ShadowLooper.idleMainLooper(stepMillis, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(15);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }
}
