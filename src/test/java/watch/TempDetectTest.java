/*
 * Enables function bit 19 on the watch and seeds its 0x1D setting as off with a 20 min interval.
 * It then opens temperature detection from the Device tab, turns the switch on, picks a new
 * interval and saves. The watch must then hold {1, 90} for 0x1D, and the screen must be finishing.
 */
package watch;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fentevia.funkeep.function.detecttemp.TempDetectActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import launcher.Phone;

/** Device tab "body temperature" (function bit 19) -> switch and interval -> Save -> 0x1D. */
@RunWith(RobolectricTestRunner.class)
public class TempDetectTest {

    @Test
    public void detectionSavedIsTheWatchs() throws Exception {
        Watch watch = new Watch();
        // OR-ing in bit 19 keeps the watch's other function bits as they are.
        watch.functionMask |= 1 << 19;
        // Two bytes: the switch (0 is off) and the interval in minutes.
        watch.settings.put(0x1D, new byte[]{0, 20});
        Phone phone = DeviceTab.open(watch, "ll_install_temp_detection");
        assertEquals(TempDetectActivity.class, phone.current.getClass());
        // what the bind pulled from the watch (0x1D): off, every 20 min
        assertEquals("[Body temperature, Save, Off, OFF, 20 min]", phone.texts(phone.current.getWindow().getDecorView()).toString());

        phone.tap("tb_temp_detect_switch");
        assertTrue(phone.tap("ll_temp_detect_interval"));
        DeviceTab.pick(phone, 8);   // 90 min
        assertTrue(phone.tap("toolbar_theme_menu"));
        WatchHost.settle(1000, 100);

        assertArrayEquals(new byte[]{1, 90}, watch.settings.get(0x1D));
        // Saving closes the screen; the 1 s settle above gives it time to start finishing.
        assertTrue(phone.current.isFinishing());
    }
}
