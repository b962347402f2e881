/*
 * Opens the Device tab against a fresh watch and taps "find device". It then checks that the watch
 * received exactly one 0x80 frame whose first setting byte is 0, and that the dialog shows the
 * find-device prompt.
 */
package watch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.hein.funtest.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import launcher.Phone;

/** The Device tab's "find device" sends 0x80 {00} to the watch and tells the person it vibrates. */
@RunWith(RobolectricTestRunner.class)
public class FindWatchTest {

    @Test
    public void findDeviceMakesTheWatchVibrate() throws Exception {
        Watch watch = new Watch();
        Phone phone = DeviceTab.front(watch);
        assertTrue(phone.tap(phone.app.getString(R.string.install_find_device)));
        // Gives the frame time to reach the watch and the dialog time to appear before anything is
        // counted.
        WatchHost.settle(1000, 100);
        phone.run(1);
        assertEquals(1, BindWatchTest.count(watch, 0x80));
        assertEquals(0, watch.settings.get(0x80)[0]);
        assertTrue(phone.texts(phone.dialog().getWindow().getDecorView()).contains(phone.app.getString(R.string.install_find_device_prompt)));
    }
}
