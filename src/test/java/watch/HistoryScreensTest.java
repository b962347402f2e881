package watch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.fentevia.funkeep.function.stepdetails.StepDetailActivity;
import com.hein.funtest.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;
import java.util.List;

import launcher.Phone;

/** Jobs 12, 13 and 18: the watch's earlier days paged through by day, week and month from the Home cards. */
@RunWith(RobolectricTestRunner.class)
public class HistoryScreensTest {

    /** Binds the watch and taps a Home card (by id or shown text), as a person does. */
    static Phone open(Watch watch, String card) throws Exception {
        Phone phone = BindWatchTest.bound(watch);
        ((ViewPager) phone.current.findViewById(R.id.vp_main)).setCurrentItem(0);
        phone.run(1);
        HomeSyncTest.home(phone);
        assertTrue(card, phone.tap(card));
        phone.run(1);
        return phone;
    }

    static String text(Phone phone, int id) {
        return ((TextView) phone.current.findViewById(id)).getText().toString();
    }

    static Calendar day(int back) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, -back);
        return c;
    }

    /** Days back from today to the Monday of this week (a week runs Monday to Sunday). */
    static int sinceMonday() {
        return (day(0).get(Calendar.DAY_OF_WEEK) + 5) % 7;
    }

    static int steps(Watch watch, int back) {
        List<int[]> records = back == 0 ? watch.stepRecords : watch.earlier.get(back).get(0x22);
        int total = 0;
        for (int[] r : records) total += r[3];
        return total;
    }

    static int steps(Watch watch, int fromBack, int toBack) {
        int total = 0;
        for (int back = fromBack; back <= toBack; back++) total += steps(watch, back);
        return total;
    }

    @Test
    public void stepsByDayWeekAndMonth() throws Exception {
        Watch watch = new Watch().generateDays(15, 12);
        Phone phone = open(watch, "lin_home_step");
        assertEquals(StepDetailActivity.class, phone.current.getClass());
        assertEquals("" + steps(watch, 0), text(phone, R.id.tv_detail_step_total));
        phone.tap("img_date_next");   // not past today
        phone.run(1);
        assertEquals("" + steps(watch, 0), text(phone, R.id.tv_detail_step_total));
        phone.tap("img_date_previous");
        phone.run(1);
        assertEquals(String.format("%tY/%<tm/%<td", day(1)), text(phone, R.id.tv_date_content));
        assertEquals("" + steps(watch, 1), text(phone, R.id.tv_detail_step_total));

        phone.tap("tv_tab_week");
        phone.run(1);
        int monday = sinceMonday();
        assertEquals("" + steps(watch, 0, monday), text(phone, R.id.tv_detail_step_total));
        phone.tap("img_date_previous");
        phone.run(1);
        Calendar start = day(monday + 7);
        assertEquals(String.format("%tY/%<tm/%<te-%te", start, day(monday + 1)), text(phone, R.id.tv_date_content));
        assertEquals("" + steps(watch, monday + 1, monday + 7), text(phone, R.id.tv_detail_step_total));

        phone.tap("tv_tab_month");
        phone.run(1);
        int inMonth = Math.min(day(0).get(Calendar.DAY_OF_MONTH) - 1, 14);
        assertEquals("" + steps(watch, 0, inMonth), text(phone, R.id.tv_detail_step_total));
    }
}
