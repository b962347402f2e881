package watch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.fentevia.funkeep.function.connect.ConnectActivity;
import com.fentevia.funkeep.main.App;
import com.fentevia.funkeep.main.MainActivity;
import com.fentevia.funkeep.main.StartActivity;
import com.hein.funtest.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;

import app.data.AppSettings;
import app.fragment.SharedPrefsUtil;
import launcher.Phone;

/** Install tab -> connect -> scan finds the watch -> tap -> GATT link -> 0x60/0x61 bind -> post-bind queue. */
@RunWith(RobolectricTestRunner.class)
public class BindWatchTest {

    static final String[] PERMISSIONS = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.READ_PHONE_STATE, Manifest.permission.RECEIVE_SMS, Manifest.permission.READ_SMS,
            Manifest.permission.CALL_PHONE, Manifest.permission.READ_CALL_LOG, Manifest.permission.CAMERA,
            Manifest.permission.READ_CONTACTS, Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_ADVERTISE,
            Manifest.permission.BLUETOOTH_CONNECT};

    static WatchHost host;

    public static int count(Watch watch, int cmd) {
        int n = 0;
        for (Watch.Frame f : new java.util.ArrayList<>(watch.received)) if (f.cmd == cmd) n++;
        return n;
    }

    static int linkState() {
        return app.bluetooth2.BluetoothManager2.getInstance().bleBluetooth.mConnectionState;
    }

    /** Start as a person does the first time, to the main screen, with the watch on the desk. */
    public static Phone toMainScreen(Watch watch) throws Exception {
        if (Boolean.getBoolean("watch.log")) ShadowLog.stream = System.out;   // -Dwatch.log=true: the program's log
        Phone phone = new Phone();
        host = WatchHost.attach(phone.app, watch);
        shadowOf(phone.app).grantPermissions(PERMISSIONS);
        phone.start(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(phone.app, StartActivity.class));
        phone.run(1);
        phone.tap("tv_dialog_privacy_positive");
        phone.run(2);
        phone.tap("tvSkip");
        phone.run(1);
        assertEquals(MainActivity.class, phone.current.getClass());
        if (phone.dialog() instanceof AlertDialog) {   // notification access prompt: "Cancel"
            ((AlertDialog) phone.dialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
            phone.run(1);
        }
        return phone;
    }

    /** Install tab -> "connect device" -> the scan list -> tap the watch's row; returns when the bind is through. */
    public static Phone bound(Watch watch) throws Exception {
        Phone phone = toMainScreen(watch);
        Activity main = phone.current;
        tapWatch(phone, watch);
        // the handshake and the post-bind queue (its last step waits out the 5 s reply timeout after 0x20)
        assertTrue("post-bind queue done", WatchHost.settleUntil(() -> count(watch, 0x2D) > 0
                && App.instance.mainService.pairingManager.pendingQueue.isEmpty(), 20000));
        // the bind closed the connect screen; the phone destroys it and the main screen is in front again
        assertTrue("connect screen finished", phone.current.isFinishing());
        phone.run(1);
        assertEquals(main, phone.current);
        if (phone.dialog() != null) phone.tap("Cancel");   // the server's firmware offer, when the battery was known in time
        return phone;
    }

    /** From the main screen: Install tab -> "connect device" -> scan list -> tap the watch's row. */
    public static void tapWatch(Phone phone, Watch watch) throws Exception {
        ((ViewPager) phone.current.findViewById(R.id.vp_main)).setCurrentItem(2);
        phone.run(1);
        assertTrue(phone.tap("tv_install_unbind"));
        phone.run(1);
        assertEquals(ConnectActivity.class, phone.current.getClass());
        WatchHost.settle(3000, 100);
        RecyclerView list = phone.current.findViewById(R.id.rv_connect_device);
        assertTrue("watch listed", list.getAdapter().getItemCount() > 0);
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        assertTrue(phone.texts(list).toString(), phone.texts(list).contains(watch.name));
        list.getChildAt(0).performClick();
    }

    @Test
    public void scanTapConnectAndBind() throws Exception {
        // a record that ends at its service UUID 0xFBA0 (flags, then the UUIDs; no name or zero padding after them)
        Watch watch = new Watch() {
            @Override public byte[] advertising() { return Arrays.copyOf(super.advertising(), 7); }
        }.generateDay(6);
        Phone phone = bound(watch);

        AppSettings settings = AppSettings.getInstance();
        assertTrue("device_bind", SharedPrefsUtil.getBoolean2(phone.app, "device_bind", false));
        assertEquals(watch.address, settings.deviceAddress);
        assertEquals(watch.name, settings.deviceName);
        assertEquals("2.5", settings.blePactVersion);
        assertEquals(watch.functionMask, settings.bleFunctionConfig);
        assertTrue(watch.notifyEnabled.toString(), watch.notifyEnabled.contains("FBA1") && watch.notifyEnabled.contains("FBA3"));
        assertTrue("bound to this phone", watch.boundPhone != null);
        // the post-bind queue ran: clock, language, then requests
        assertTrue(watch.received.toString(), watch.received.toString().contains("02 "));
        System.out.println("watch received: " + watch.received);
        assertEquals(settings.bleDeviceBattery, watch.battery);
    }
}
