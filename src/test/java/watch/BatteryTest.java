/*
 * Checks that a bound watch's battery level reaches the Install tab. The test binds through
 * BindWatchTest.bound and then sets the watch's battery. It then shows the Install tab anew and
 * expects a 0x29 request with the single byte 0x80, plus the level 42 in AppSettings and in the
 * tab's battery text.
 */
package watch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.hein.funtest.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.data.AppSettings;
import launcher.Phone;

/** Showing the Install tab asks the watch for its battery (0x29 {128}); the 0x27 answer is shown. */
@RunWith(RobolectricTestRunner.class)
public class BatteryTest {

    @Test
    public void installTabShowsTheWatchBatteryAndState() throws Exception {
        Watch watch = new Watch();
        Phone phone = BindWatchTest.bound(watch);
        watch.battery = 42;
        ViewPager pager = phone.current.findViewById(R.id.vp_main);
        // Going to tab 3 and then back to tab 2 makes the Install tab show again, so its request
        // goes out after the level was set.
        pager.setCurrentItem(3);
        phone.run(1);
        int asked = 0;
        pager.setCurrentItem(2);
        WatchHost.settle(3000, 100);

        // Masking with 0xFF turns the signed byte -128 into 128, so the byte matches 0x80.
        for (Watch.Frame f : watch.received) if (f.cmd == 0x29 && f.payload.length == 1 && (f.payload[0] & 0xFF) == 0x80) asked++;
        assertTrue(watch.received.toString(), asked >= 1);
        assertEquals(42, AppSettings.getInstance().bleDeviceBattery);
        TextView battery = phone.current.findViewById(R.id.tv_install_battery);
        assertTrue(battery.getText().toString(), battery.getText().toString().contains("42"));
        TextView name = phone.current.findViewById(R.id.tv_install_device_name);
        System.out.println("install tab: " + phone.texts(pager));
    }
}
