/*
 * Binds a watch holding a generated day plus a walk, unbinds it from the third pager page, and
 * checks both sides. The watch must have one 0x62 frame and no bound phone. The program must show
 * no bound device in AppSettings or preferences, an empty address, a full function config, link
 * state 3, and no steps stored for today.
 */
package watch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.viewpager.widget.ViewPager;

import com.hein.funtest.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.data.AppSettings;
import app.data.DataBoxManager;
import app.fragment.SharedPrefsUtil;
import com.fentevia.data.bean.Steps;
import com.fentevia.funkeep.utils.BtPactUtil;
import launcher.Phone;

/** Install tab "unbind" -> confirm -> 0x62 -> watch ack -> cancelBind clears the device settings and today's data. */
@RunWith(RobolectricTestRunner.class)
public class UnbindTest {

    @Test
    public void unbindClearsDeviceAndTodaysData() throws Exception {
        Watch watch = new Watch().generateDay(8);
        watch.walk(5, 1234);
        Phone phone = BindWatchTest.bound(watch);
        // Precondition: steps must be stored for today, or the final zero check would prove
        // nothing.
        assertTrue(todaysSteps() > 0);

        ((ViewPager) phone.current.findViewById(R.id.vp_main)).setCurrentItem(2);
        phone.run(1);
        assertTrue(phone.tap("tv_install_unbind"));
        phone.run(1);
        assertTrue("confirm dialog", phone.tap("tv_dialog_positive"));
        // 3000 ms of looper time in 100 ms steps covers the send, the watch's ack and the
        // clearing.
        WatchHost.settle(3000, 100);

        // Exactly one 0x62 frame; on failure, the message prints every frame received.
        assertTrue(watch.received.toString(), BindWatchTest.count(watch, 0x62) == 1);
        assertNull("watch forgot the phone", watch.boundPhone);
        AppSettings settings = AppSettings.getInstance();
        assertFalse(settings.deviceBound);
        // A default of true makes a missing key fail the check.
        assertFalse(SharedPrefsUtil.getBoolean2(phone.app, "device_bind", true));
        assertEquals("", settings.deviceAddress);
        // 1048575 is 0xFFFFF, with all of the low 20 bits set.
        assertEquals(1048575, settings.bleFunctionConfig);
        assertEquals(3, BindWatchTest.linkState());
        assertEquals(0, todaysSteps());
    }

    /**
     * Sums the steps of every stored row dated today, giving 0 when there are none.
     */
    private static int todaysSteps() {
        int total = 0;
        String today = BtPactUtil.getCurDateStr();
        for (Steps s : DataBoxManager.getInstance().getStepsBox().getAll()) {
            if (today.equals(s.getDate())) total += s.getSteps();
        }
        return total;
    }
}
