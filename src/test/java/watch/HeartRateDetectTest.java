package watch;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fentevia.funkeep.function.detecthr.AlmeMexActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import launcher.Phone;

/**
 * Device tab "heart rate" -> switch, interval and (function bit 22) alarm bounds -> Save -> 0x0B; the
 * watch's ack of it -> 0x0A; its ack of that closes the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class HeartRateDetectTest {

    @Test
    public void detectionAndAlarmSavedAreTheWatchs() throws Exception {
        Watch watch = new Watch();
        watch.functionMask |= 1 << 22;
        Phone phone = DeviceTab.open(watch, "ll_install_hr_detection");
        assertEquals(AlmeMexActivity.class, phone.current.getClass());
        // what the bind pulled from the watch: off, every 30 min, 50 .. 120 bpm
        assertEquals("[Heart rate, Save, Off, OFF, 30 min, 50 bpm, 120 bpm]", phone.texts(phone.current.getWindow().getDecorView()).toString());

        phone.tap("tb_alme_mex_switch");
        assertTrue(phone.tap("ll_alme_mex_interval"));
        DeviceTab.pick(phone, 5);   // 60 min
        assertTrue(phone.tap("ll_alme_mex_low"));
        DeviceTab.pick(phone, 1);   // 45 bpm
        assertTrue(phone.tap("ll_alme_mex_high"));
        DeviceTab.pick(phone, 6);   // 130 bpm
        assertTrue(phone.tap("toolbar_theme_menu"));
        WatchHost.settle(2000, 100);

        assertArrayEquals(new byte[]{1, 60}, watch.settings.get(0x0B));
        assertArrayEquals(new byte[]{1, 45, (byte) 130}, watch.settings.get(0x0A));
        assertTrue("closed on the watch's ack", phone.current.isFinishing());
    }
}
