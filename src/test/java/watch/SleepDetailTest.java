package watch;

import static org.junit.Assert.assertEquals;

import com.fentevia.funkeep.function.sleepdetails.SleepDetailActivity;
import com.hein.funtest.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;

import launcher.Phone;

/** Sleep details by week and month, the week's average over the nights the watch sent, empty weeks. */
@RunWith(RobolectricTestRunner.class)
public class SleepDetailTest {

    @Test
    public void sleepByWeekAndMonthOverEmptyWeeks() throws Exception {
        Watch watch = new Watch().generateDays(15, 13);
        Phone phone = Screens.open(watch, "Sleep");
        assertEquals(SleepDetailActivity.class, phone.current.getClass());
        int today = 0;   // today's night: from the second record (the first, at minute 0, is not stored), modes 1 and 2
        for (int i = 1; i + 1 < watch.sleepRecords.size(); i++) if (watch.sleepRecords.get(i)[1] < 3) today += 30;
        Screens.shows(phone, R.id.tv_detail_sleep_time, "" + today / 60);
        int monday = Screens.sinceMonday();
        int average = (2 * (today + monday * 390) + monday + 1) / (2 * monday + 2);   // earlier nights: 00:30 to 07:00 asleep
        Screens.shows(phone, R.id.tv_detail_sleep_total, String.format("%dh%02dmin", average / 60, average % 60));

        phone.tap("img_date_previous");
        phone.run(1);
        Screens.shows(phone, R.id.tv_date_content, String.format("%tY/%<tm/%te-%te", Screens.day(monday + 7), Screens.day(monday + 7), Screens.day(monday + 1)));
        Screens.shows(phone, R.id.tv_detail_sleep_total, "6h30min");
        for (int i = 0; i < 2; i++) {   // two weeks further back: no nights
            phone.tap("img_date_previous");
            phone.run(1);
        }
        Screens.shows(phone, R.id.tv_detail_sleep_total, "0h00min");

        phone.tap("tv_tab_month_v2");
        phone.run(1);
        int nights = Math.min(Screens.day(0).get(Calendar.DAY_OF_MONTH) - 1, 14);
        average = (2 * (today + nights * 390) + nights + 1) / (2 * nights + 2);
        Screens.shows(phone, R.id.tv_date_content, String.format("%tY/%<tm", Screens.day(0)));
        Screens.shows(phone, R.id.tv_detail_sleep_total, String.format("%dh%02dmin", average / 60, average % 60));
    }
}
