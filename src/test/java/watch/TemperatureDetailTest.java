/*
 * Opens the temperature card with one generated day and starts a measurement that must reach the
 * watch as one 0x33 command. It then shortens the countdown and checks that the screen shows the
 * watch's last reading.
 */
package watch;

import com.fentevia.funkeep.function.detailstemp.TempDetailFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import launcher.Phone;

/** Temperature details and a measurement sent by the old command stack (0x33, result as 0x32). */
@RunWith(RobolectricTestRunner.class)
public class TemperatureDetailTest {

    @Test
    public void temperatureMeasurementOverTheOldCommandStack() throws Exception {
        Watch watch = new Watch().generateDays(1, 17);
        Phone phone = Screens.open(watch, "Body temperature");
        TempDetailFragment temp = (TempDetailFragment) Screens.fragment(phone);
        // After the watch's measurement time has passed, this sets the countdown to 1, so
        // measure's wait for the idle button text ends quickly.
        Screens.measure(phone, watch, "tv_detail_temp_measure", 0x33, () -> temp.measureCountdown = 1);
        int[] m = Screens.last(watch.temperatures);
        // m[0] / 60 is the minute Screens.at formats; m[1] and m[2] divided by 100.0 print with a
        // decimal point, e.g. 3650 as 36.5.
        Screens.showsAll(phone, Screens.at(m[0] / 60), "/" + m[2] / 100.0, m[1] / 100.0 + "");
    }
}
