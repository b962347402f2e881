/*
 * Binds a watch that holds generated data for today and opens the fourth page of the main pager.
 * It taps restore, confirms, and waits until the watch has a 0x09 frame and today's heart-rate
 * rows are gone. It then checks that the payload is exactly {0}, that today's step rows are gone,
 * and that the stored firmware version and code path are reset.
 */
package watch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.viewpager.widget.ViewPager;

import com.hein.funtest.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.data.AppSettings;
import app.data.DataBoxManager;
import com.fentevia.funkeep.utils.BtPactUtil;
import launcher.Phone;

/** Mine "restore" -> confirm -> 0x09 {00} to the watch, today's synced data and the watch's versions cleared. */
@RunWith(RobolectricTestRunner.class)
public class RestoreWatchTest {

    @Test
    public void restoreResetsTheWatchAndClearsToday() throws Exception {
        Watch watch = new Watch().generateDay(3);
        Phone phone = BindWatchTest.bound(watch);
        DataBoxManager boxes = DataBoxManager.getInstance();
        String today = BtPactUtil.getCurDateStr();
        // Precondition: without heart-rate rows for today, the later noneMatch would pass however
        // restore behaved.
        assertTrue("today synced", boxes.getHeartRateBox().getAll().stream().anyMatch(h -> today.equals(h.getDate())));
        ((ViewPager) phone.current.findViewById(R.id.vp_main)).setCurrentItem(3);
        phone.run(1);

        assertTrue(phone.tap("ll_mine_restore"));
        phone.run(1);
        // The dialog's texts are read from its decor view; the next tap hits its OK button.
        assertTrue(phone.texts(phone.dialog().getWindow().getDecorView()).contains("Restore factory settings"));
        assertTrue(phone.tap("OK"));
        // settleUntil runs the looper in 100 ms steps for up to 5000 ms of real time. Once the
        // condition holds, it settles another 500 ms so that follow-up work lands before the
        // asserts.
        assertTrue(WatchHost.settleUntil(() -> BindWatchTest.count(watch, 0x09) > 0
                && boxes.getHeartRateBox().getAll().stream().noneMatch(h -> today.equals(h.getDate())), 5000));
        assertTrue(watch.received.stream().anyMatch(f -> f.cmd == 0x09 && f.payload.length == 1 && f.payload[0] == 0));
        assertTrue(boxes.getStepsBox().getAll().stream().noneMatch(s -> today.equals(s.getDate())));
        assertEquals("", AppSettings.getInstance().bleFirmwareVersion);
        // codePath is stored as a JSON array of two strings, and both must be empty after the
        // restore.
        assertEquals("[\"\",\"\"]", AppSettings.getInstance().codePath);
    }
}
