package watch;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.fentevia.funkeep.utils.Utils;
import com.hein.funtest.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.data.AppSettings;
import launcher.Phone;

/**
 * The watch's units (0x13), raise to wake (0x08) and screen-on time (0x1B) come in with the bind and show on
 * Mine; Mine sets time format (0x15), units, raise to wake and screen-on time on the watch; Home's units follow.
 */
@RunWith(RobolectricTestRunner.class)
public class DisplayUnitsTest {

    private static String text(Phone phone, int id) {
        return ((TextView) phone.current.findViewById(id)).getText().toString();
    }

    /** The texts of the Home tab, brought to front. */
    private static String home(Phone phone) throws Exception {
        ((ViewPager) phone.current.findViewById(R.id.vp_main)).setCurrentItem(0);
        phone.run(1);
        return phone.texts(phone.current.findViewById(R.id.home_refresh)).toString();
    }

    private static void choose(Phone phone, String row, String item) throws Exception {
        assertTrue(row, phone.tap(row));
        phone.run(1);
        phone.tap(item);
        assertTrue(phone.tap(phone.app.getString(R.string.ok)));
        WatchHost.settle(1000, 100);
    }

    @Test
    public void watchDisplayAndUnitsFromMine() throws Exception {
        Watch watch = new Watch();
        watch.settings.put(0x13, new byte[]{1});   // imperial
        watch.settings.put(0x08, new byte[]{0});   // raise to wake off
        watch.settings.put(0x1B, new byte[]{4});   // 20 s
        Phone phone = BindWatchTest.bound(watch);
        AppSettings settings = AppSettings.getInstance();
        assertFalse(settings.bleMetricSystem);
        assertTrue(home(phone), home(phone).contains(" Mile"));
        // the watch switched to 12-hour by itself
        watch.send(0x15, new byte[]{1}, false, false);
        assertTrue(Phone.await(() -> settings.bleHourSystem));

        ((ViewPager) phone.current.findViewById(R.id.vp_main)).setCurrentItem(3);
        phone.run(1);
        assertEquals("12-hour", text(phone, R.id.tv_mine_time_mode));
        assertEquals("Imperial", text(phone, R.id.tv_mine_metric_mode));
        assertEquals("20s", text(phone, R.id.tv_mine_dormant));

        choose(phone, "ll_mine_time", "rb_dialog_item0");
        assertArrayEquals(new byte[]{0}, watch.settings.get(0x15));
        assertEquals("24-hour", text(phone, R.id.tv_mine_time_mode));
        choose(phone, "ll_mine_metric", "rb_dialog_item0");
        assertArrayEquals(new byte[]{0}, watch.settings.get(0x13));
        assertTrue(phone.tap("bt_mine_raise_hand"));
        WatchHost.settle(1000, 100);
        assertArrayEquals(new byte[]{3}, watch.settings.get(0x08));
        choose(phone, "ll_mine_dormant", "rb_dialog_dormant4");
        assertArrayEquals(new byte[]{5}, watch.settings.get(0x1B));
        assertEquals("30s", text(phone, R.id.tv_mine_dormant));
        assertTrue("longer screen-on prompt", phone.tap(phone.app.getString(R.string.ok)));

        String home = home(phone);
        assertTrue(home, home.contains(" Km") && !home.contains(" Mile"));
    }

    @Test
    public void imperialConversionsOfShownValues() {
        assertEquals(3.1, Utils.m2mile(5000), 1e-9);            // 3.10685 mi, cut to two places
        assertEquals(0.99, Utils.m2mile(1609), 1e-9);           // 0.99978 mi: cut, not rounded
        assertEquals(97.7f, Utils.celsius2Fahrenheit(3650), 1e-4);
        assertEquals(74.4f, Utils.celsius2Fahrenheit(2356), 1e-4);
        assertEquals(482, Utils.km2mileTime(300));                // pace: s per km to s per mile
    }
}
