package watch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fentevia.funkeep.function.stepdetails.StepDetailActivity;
import com.hein.funtest.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;

import launcher.Phone;

/** Job 12: step details by day, week and month from the Home step card, over the watch's earlier days. */
@RunWith(RobolectricTestRunner.class)
public class StepDetailTest {

    @Test
    public void stepsByDayWeekAndMonth() throws Exception {
        Watch watch = new Watch().generateDays(15, 12);
        Phone phone = Screens.open(watch, "lin_home_step");
        assertEquals(StepDetailActivity.class, phone.current.getClass());
        assertEquals("" + Screens.steps(watch, 0), Screens.text(phone, R.id.tv_detail_step_total));
        phone.tap("img_date_next");   // not past today
        phone.run(1);
        assertEquals("" + Screens.steps(watch, 0), Screens.text(phone, R.id.tv_detail_step_total));
        phone.tap("img_date_previous");
        phone.run(1);
        assertEquals(String.format("%tY/%<tm/%<td", Screens.day(1)), Screens.text(phone, R.id.tv_date_content));
        assertEquals("" + Screens.steps(watch, 1), Screens.text(phone, R.id.tv_detail_step_total));

        phone.tap("tv_tab_week");
        phone.run(1);
        int monday = Screens.sinceMonday();
        assertEquals("" + Screens.steps(watch, 0, monday), Screens.text(phone, R.id.tv_detail_step_total));
        phone.tap("img_date_previous");
        phone.run(1);
        Calendar start = Screens.day(monday + 7);
        assertEquals(String.format("%tY/%<tm/%<te-%te", start, Screens.day(monday + 1)), Screens.text(phone, R.id.tv_date_content));
        assertEquals("" + Screens.steps(watch, monday + 1, monday + 7), Screens.text(phone, R.id.tv_detail_step_total));

        phone.tap("tv_tab_month");
        phone.run(1);
        int inMonth = Math.min(Screens.day(0).get(Calendar.DAY_OF_MONTH) - 1, 14);
        assertEquals("" + Screens.steps(watch, 0, inMonth), Screens.text(phone, R.id.tv_detail_step_total));
    }
}
