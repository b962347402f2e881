/*
 * Checks that the phone's time, locale and time-zone broadcasts reach a bound watch. Each one is
 * sent to the app and settled before the watch's frames and state are read.
 */
package watch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;
import java.util.Locale;

import launcher.Phone;

/** Time, zone and locale broadcasts reach BootReceiver -> MainService -> 0x02 date-time, 0x16 language. */
@RunWith(RobolectricTestRunner.class)
public class ClockSyncTest {

    @Test
    public void timeAndLanguageFollowThePhone() throws Exception {
        Watch watch = new Watch();
        Phone phone = BindWatchTest.bound(watch);
        // A three-hour drift that a fresh 0x02 must bring back to within five seconds.
        watch.clockOffsetMillis = 3 * 3600_000L;   // its clock drifted
        // Counted after the bind, whose queue already sent 0x02, so the time change and the zone
        // change must each add exactly one.
        int times = BindWatchTest.count(watch, 0x02);

        phone.app.sendBroadcast(new Intent(Intent.ACTION_TIME_CHANGED));
        WatchHost.settle(2000, 100);
        assertEquals(times + 1, BindWatchTest.count(watch, 0x02));
        assertTrue("clock set again: " + watch.clockOffsetMillis, Math.abs(watch.clockOffsetMillis) < 5000);

        Locale.setDefault(Locale.FRANCE);
        // Both the default locale and the resource qualifiers change, so the app sees French
        // either way.
        RuntimeEnvironment.setQualifiers("fr-rFR");
        phone.app.sendBroadcast(new Intent(Intent.ACTION_LOCALE_CHANGED));
        WatchHost.settle(2000, 100);
        assertEquals(6, watch.language);

        phone.app.sendBroadcast(new Intent(Intent.ACTION_TIMEZONE_CHANGED));
        WatchHost.settle(2000, 100);
        assertEquals(times + 2, BindWatchTest.count(watch, 0x02));
    }
}
