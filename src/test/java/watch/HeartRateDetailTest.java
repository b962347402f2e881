/*
 * Opens the heart-rate details with two generated days of readings and checks the maximum shown
 * for today, for the day before, and "--" for a day with none. It then runs a spot measurement and
 * checks that the last recorded reading appears with its time and value.
 */
package watch;

import com.fentevia.funkeep.function.detailshr.HRDetailFragment;
import com.hein.funtest.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import launcher.Phone;

/** Heart-rate details by day, a day without readings, and a spot measurement (0x2A, countdown, result as 0x24). */
@RunWith(RobolectricTestRunner.class)
public class HeartRateDetailTest {

    @Test
    public void heartRateByDayAndSpotMeasurement() throws Exception {
        Watch watch = new Watch().generateDays(2, 14);
        Phone phone = Screens.open(watch, "Heart rate");
        int max = 0;
        // Today's maximum leaves out the first record of watch.heartRates.
        for (int[] r : watch.heartRates.subList(1, watch.heartRates.size())) max = Math.max(max, r[1]);
        Screens.shows(phone, R.id.tv_detail_hr_max, "" + max);
        phone.tap("img_date_previous");
        phone.run(1);
        max = 0;
        // The previous day's readings are read from watch.earlier at index 1, under command 0x24.
        for (int[] r : watch.earlier.get(1).get(0x24)) max = Math.max(max, r[1]);
        Screens.shows(phone, R.id.tv_detail_hr_max, "" + max);
        phone.tap("img_date_previous");
        phone.run(1);
        Screens.shows(phone, R.id.tv_detail_hr_max, "--");   // a day without readings

        HRDetailFragment hr = (HRDetailFragment) Screens.fragment(phone);
        // Screens.measure taps the measure button and expects command 0x2A; the action passed in
        // sets the fragment's measureProgress to 1.
        Screens.measure(phone, watch, "tv_detail_hr_measure", 0x2A, () -> hr.measureProgress = 1);
        int[] m = Screens.last(watch.heartRates);
        Screens.showsAll(phone, Screens.at(m[0]), "" + m[1]);
    }
}
