/*
 * Opens the SpO2 details with one generated day, runs a measurement through command 0x2A, and
 * checks that the last oxygen reading appears with its time and percentage.
 */
package watch;

import com.fentevia.funkeep.function.bodetails.BODetailFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import launcher.Phone;

/** SpO2 details and a measurement (0x2A, result as 0x26). */
@RunWith(RobolectricTestRunner.class)
public class OxygenDetailTest {

    @Test
    public void oxygenMeasurement() throws Exception {
        Watch watch = new Watch().generateDays(1, 16);
        Phone phone = Screens.open(watch, "Blood oxygen");
        BODetailFragment bo = (BODetailFragment) Screens.fragment(phone);
        // The action passed to Screens.measure sets the fragment's measureCountdown to 1.
        Screens.measure(phone, watch, "tv_detail_bo_measure", 0x2A, () -> bo.measureCountdown = 1);
        int[] m = Screens.last(watch.oxygens);
        Screens.showsAll(phone, Screens.at(m[0]), m[1] + "%");
    }
}
