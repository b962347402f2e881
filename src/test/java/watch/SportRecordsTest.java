/*
 * Opens the Activity card with nine generated days and checks that today is empty. It steps back
 * to yesterday's run and opens its detail, then picks Running in the type popup and opens the
 * history chart. Expected values come from the watch's own sport rows: index 4 holds the steps,
 * index 9 a value the detail must show, and index 0 the key into kmTimes.
 */
package watch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.fentevia.funkeep.function.sport.SportActivity;
import com.fentevia.funkeep.function.sportchart.SportChartActivity;
import com.fentevia.funkeep.function.sportdetail.SportDetailActivity;
import com.hein.funtest.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import launcher.Phone;

/** The watch's sport records by day, a record's splits and heart rate, the type popup and the week chart. */
@RunWith(RobolectricTestRunner.class)
public class SportRecordsTest {

    @Test
    public void sportRecordsByDayTypeAndWeek() throws Exception {
        Watch watch = new Watch().generateDays(9, 18);
        Phone phone = Screens.open(watch, "Activity");
        assertEquals(SportActivity.class, phone.current.getClass());
        // The empty-state view must be visible for today, before any date change.
        assertEquals("no record today", View.VISIBLE, phone.current.findViewById(R.id.view_sport_not_data).getVisibility());
        phone.tap("img_date_previous");
        phone.run(1);
        int[] run = watch.sports.get(0);   // yesterday's evening run, its split times and heart rates
        Screens.shows(phone, R.id.tv_sport_steps, "" + run[4]);
        // Tapping the row's start-time text opens that record's detail.
        assertTrue(phone.tap("18:00"));
        phone.run(1);
        assertEquals(SportDetailActivity.class, phone.current.getClass());
        int km = watch.kmTimes.get(run[0])[0];
        // The first kilometre time in seconds is printed as minutes, an apostrophe, then two-digit
        // seconds and a quote; e.g. 385 gives 6'25".
        Screens.showsAll(phone, km / 60 + "'" + String.format("%02d", km % 60) + "\"", "" + run[9]);
        // finish plus one looper run brings the sport list back to the front.
        phone.current.finish();
        phone.run(1);

        phone.tap("toolbar_sport_title");
        phone.run(1);
        assertTrue(phone.tap("Running"));
        phone.run(1);
        assertTrue(phone.tap("menu_history"));
        phone.run(1);
        assertEquals(SportChartActivity.class, phone.current.getClass());
        int steps = 0;   // the week that holds yesterday, to today
        // Weeks start on Monday. When today is Monday (sinceMonday 0), yesterday lies in the
        // previous week, so seven days back are summed; otherwise days 1..sinceMonday are summed.
        // For example, on Wednesday sports.get(0) and get(1) cover Tuesday and Monday.
        for (int back = 1; back <= (Screens.sinceMonday() == 0 ? 7 : Screens.sinceMonday()); back++) steps += watch.sports.get(back - 1)[4];
        Screens.shows(phone, R.id.tv_sport_chart_step, "" + steps);
    }
}
