package watch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fentevia.funkeep.function.bodetails.BODetailFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import launcher.Phone;

/** Job 16: SpO2 details and a measurement (0x2A, result as 0x26). */
@RunWith(RobolectricTestRunner.class)
public class OxygenDetailTest {

    @Test
    public void oxygenMeasurement() throws Exception {
        Watch watch = new Watch().generateDays(1, 16);
        Phone phone = Screens.open(watch, "Blood oxygen");
        BODetailFragment bo = (BODetailFragment) Screens.fragment(phone);
        List<String> shown = Screens.measure(phone, watch, "tv_detail_bo_measure", 0x2A, () -> bo.measureCountdown = 1);
        int[] m = Screens.last(watch.oxygens);
        assertTrue(shown.toString(), shown.contains(Screens.at(m[0])) && shown.contains(m[1] + "%"));
    }
}
