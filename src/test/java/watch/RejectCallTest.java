/*
 * Drives a ringing call through the bound watch: the shadow telephony reports ringing, the watch's
 * call action is pressed, and the call then goes idle. The test checks that going idle sends no
 * further 0x83 frame to the watch, and that the pending-send flag is false once the 2 s window has
 * passed.
 */
package watch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.fentevia.funkeep.main.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.device.background.NotificationSender;
import launcher.Phone;

/** Rejecting a ringing call at the watch (0x83 {0}) hangs up, and the end of that call is not echoed back for 2 s. */
@RunWith(RobolectricTestRunner.class)
public class RejectCallTest {

    @Test
    public void watchRejectsTheRingingCall() throws Exception {
        Watch watch = new Watch();
        Phone phone = BindWatchTest.bound(watch);
        TelephonyManager telephony = (TelephonyManager) phone.app.getSystemService(Context.TELEPHONY_SERVICE);
        // The ringing state and number are set through the Robolectric shadow, and 500 ms of
        // looper time lets the program react before the press.
        shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_RINGING, "5550100");
        WatchHost.settle(500, 100);
        NotificationSender calls = App.instance.mainService.syncManager;
        // The flag goes in as a supplier, so each read gets its current value, not the value it
        // had at this line.
        FindPhoneTest.press(phone, watch, "call", () -> calls.sendPending);
        // Counts the 0x83 frames before the call ends, so the check below sees only what the idle
        // state adds.
        int before = BindWatchTest.count(watch, 0x83);
        shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_IDLE, "");
        WatchHost.settle(500, 100);
        assertEquals("no call-state echo", before, BindWatchTest.count(watch, 0x83));
        // Another 2000 ms of looper time runs past the 2 s quiet window before the flag must be
        // false.
        WatchHost.settle(2000, 100);
        assertFalse(calls.sendPending);
    }
}
