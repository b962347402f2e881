/*
 * Opens the blood-pressure screen for a watch with generated history and starts a 0x2A
 * measurement. It checks that the screen shows the newest entry of watch.pressures.
 */
package watch;

import com.fentevia.funkeep.function.bpdetails.BPDetailFragment;
import com.hein.funtest.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import launcher.Phone;

/** Blood-pressure details and a measurement (0x2A, result as 0x25). */
@RunWith(RobolectricTestRunner.class)
public class BloodPressureDetailTest {

    @Test
    public void bloodPressureMeasurement() throws Exception {
        Watch watch = new Watch().generateDays(1, 15);
        Phone phone = Screens.open(watch, "Blood pressure");
        BPDetailFragment bp = (BPDetailFragment) Screens.fragment(phone);
        Screens.measure(phone, watch, "tv_detail_bp_measure", 0x2A, () -> bp.measureProgress = 1);
        int[] m = Screens.last(watch.pressures);
        // m[0] counts minutes of the day, so 615 is shown as 10:15.
        Screens.shows(phone, R.id.tv_detail_bp_time, String.format("%02d:%02d", m[0] / 60, m[0] % 60));
        // The reading is expected as m[2] over m[1], shown next to that entry's time.
        Screens.showsAll(phone, Screens.at(m[0]), m[2] + "/" + m[1]);
    }
}
