/*
 * Checks the refused bind. A watch that already holds another phone's six-byte address is tapped
 * in the scan list. The test expects exactly one 0x60 request and no 0x02 from the post-bind
 * queue. It also expects no bound flag in AppSettings or in the stored preferences, an empty
 * address and link state 3.
 */
package watch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.data.AppSettings;
import app.fragment.SharedPrefsUtil;
import launcher.Phone;

/** A watch bound to another phone refuses the bind (0x61 state 1): the app cancels, keeps nothing, drops the link. */
@RunWith(RobolectricTestRunner.class)
public class BindRefusedTest {

    @Test
    public void watchOfAnotherPhoneRefuses() throws Exception {
        Watch watch = new Watch();
        watch.boundPhone = new byte[]{1, 2, 3, 4, 5, 6};
        Phone phone = BindWatchTest.toMainScreen(watch);
        BindWatchTest.tapWatch(phone, watch);
        // A fixed settle is used rather than bound(), whose wait needs a post-bind queue that a
        // refusal never starts.
        WatchHost.settle(5000, 100);

        assertEquals(1, BindWatchTest.count(watch, 0x60));
        assertEquals("no queue after a refusal", 0, BindWatchTest.count(watch, 0x02));
        AppSettings settings = AppSettings.getInstance();
        assertFalse(settings.deviceBound);
        assertFalse(SharedPrefsUtil.getBoolean2(phone.app, "device_bind", true));
        assertEquals("", settings.deviceAddress);
        assertEquals(3, BindWatchTest.linkState());
    }
}
