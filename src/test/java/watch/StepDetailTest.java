/*
 * Opens the step detail from the Home step card with fifteen generated days and walks the day,
 * week and month tabs. Each shown total is compared with a Screens.steps sum over the watch's
 * records: back 0 comes from the current step records, and earlier days from their stored 0x22
 * rows.
 */
package watch;

import static org.junit.Assert.assertEquals;

import com.fentevia.funkeep.function.stepdetails.StepDetailActivity;
import com.hein.funtest.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;

import launcher.Phone;

/** Step details by day, week and month from the Home step card, over the watch's earlier days. */
@RunWith(RobolectricTestRunner.class)
public class StepDetailTest {

    @Test
    public void stepsByDayWeekAndMonth() throws Exception {
        Watch watch = new Watch().generateDays(15, 12);
        Phone phone = Screens.open(watch, "lin_home_step");
        assertEquals(StepDetailActivity.class, phone.current.getClass());

        Screens.shows(phone, R.id.tv_detail_step_total, "" + Screens.steps(watch, 0));
        phone.tap("img_date_next");   // not past today
        phone.run(1);
        // Next from today must leave both the date and the total on today.
        Screens.shows(phone, R.id.tv_detail_step_total, "" + Screens.steps(watch, 0));
        phone.tap("img_date_previous");
        phone.run(1);
        // %<td reuses the same Calendar, so the label reads year/month/two-digit day of yesterday.
        Screens.shows(phone, R.id.tv_date_content, String.format("%tY/%<tm/%<td", Screens.day(1)));
        Screens.shows(phone, R.id.tv_detail_step_total, "" + Screens.steps(watch, 1));

        phone.tap("tv_tab_week");
        phone.run(1);
        int monday = Screens.sinceMonday();
        // The current week covers days back 0..sinceMonday; e.g. on Thursday sinceMonday is 3, so
        // four days are summed.
        Screens.shows(phone, R.id.tv_detail_step_total, "" + Screens.steps(watch, 0, monday));
        phone.tap("img_date_previous");
        phone.run(1);
        Calendar start = Screens.day(monday + 7);
        // The previous week runs from monday+7 days back (its Monday) to monday+1 (its Sunday).
        // The label prints the start's year, month and unpadded day, then the end's unpadded day.
        Screens.shows(phone, R.id.tv_date_content, String.format("%tY/%<tm/%<te-%te", start, Screens.day(monday + 1)));
        Screens.shows(phone, R.id.tv_detail_step_total, "" + Screens.steps(watch, monday + 1, monday + 7));

        phone.tap("tv_tab_month");
        phone.run(1);
        // The month sum covers today and the earlier days of this month, capped at 14 days back;
        // e.g. on the 5th it sums back 0..4.
        int inMonth = Math.min(Screens.day(0).get(Calendar.DAY_OF_MONTH) - 1, 14);
        Screens.shows(phone, R.id.tv_detail_step_total, "" + Screens.steps(watch, 0, inMonth));
    }
}
