/*
 * Checks the date paging of the step detail screen, starting from a day with no stored steps. Each
 * step, made through shown(), taps a tab or arrow and then reads the date label and the step
 * total. Days are paged over a year end, weeks from Monday to Sunday, and months back to a leap
 * February. A second test pages weeks on the sport chart, starting from a Sunday.
 */
package com.fentevia.funkeep.function.stepdetails;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.fentevia.funkeep.function.sportchart.SportChartActivity;
import com.hein.funtest.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import launcher.Phone;

/** The date paging the detail screens rest on: day, week and month steps over month and year ends, on empty days. */
@RunWith(RobolectricTestRunner.class)
public class DatePagingTest {

    /**
     * Takes an optional tap, waits until the step total has text, and returns the date label and
     * the total joined by a space; passing null only refreshes the reading.
     */
    private static String shown(Phone phone, String tap) throws Exception {
        if (tap != null) phone.tap(tap);
        phone.run(1);
        Phone.await(() -> ((TextView) phone.current.findViewById(R.id.tv_detail_step_total)).length() > 0);
        return ((TextView) phone.current.findViewById(R.id.tv_date_content)).getText() + " "
                + ((TextView) phone.current.findViewById(R.id.tv_detail_step_total)).getText();
    }

    @Test
    public void pagesOverMonthAndYearEnds() throws Exception {
        Phone phone = new Phone();
        phone.start(new Intent(phone.app, StepDetailActivity.class).putExtra("dateStr", "2025-01-01"));
        // With no stored steps the total is 0 on every page below.
        assertEquals("2025/01/01 0", shown(phone, null));
        assertEquals("2024/12/31 0", shown(phone, "img_date_previous"));
        assertEquals("2025/01/01 0", shown(phone, "img_date_next"));

        // The week of 2025-01-01 runs from Monday 2024-12-30 to Sunday 2025-01-05; the label gives
        // the start in full and only the end's day number, "-5".
        assertEquals("2024/12/30-5 0", shown(phone, "tv_tab_week"));
        assertEquals("2024/12/23-29 0", shown(phone, "img_date_previous"));
        assertEquals("2024/12/30-5 0", shown(phone, "img_date_next"));

        assertEquals("2025/01 0", shown(phone, "tv_tab_month"));
        assertEquals("2024/12 0", shown(phone, "img_date_previous"));
        StepDetailPresenter presenter = (StepDetailPresenter) ((StepDetailActivity) phone.current).fragment.presenter;
        // viewMode holds the number of days in the shown month, 31 for December.
        assertEquals(31, presenter.viewMode);
        // Ten more steps back from 2024/12 reach 2024/02, and the null call then only reads the
        // page.
        for (int i = 0; i < 10; i++) shown(phone, "img_date_previous");
        assertEquals("2024/02 0", shown(phone, null));
        assertEquals("a leap February", 29, presenter.viewMode);
    }

    @Test
    public void aSundayPagesToTheWeekAfterItsOwn() throws Exception {
        Phone phone = new Phone();   // the sport chart opens on the week (Monday to Sunday) of the day it is given
        phone.start(new Intent(phone.app, SportChartActivity.class).putExtra("dateStr", "2024-06-09"));
        TextView label = phone.current.findViewById(R.id.tv_date_content);
        // 2024-06-09 is a Sunday, so the chart opens on the week that it ends, June 3-9.
        assertEquals("2024/06/3-9", label.getText().toString());
        phone.tap("img_date_next");
        phone.run(1);
        // One step forward goes to the next Monday-to-Sunday week, and one step back returns to
        // the week of the 9th.
        assertEquals("2024/06/10-16", label.getText().toString());
        phone.tap("img_date_previous");
        phone.run(1);
        assertEquals("2024/06/3-9", label.getText().toString());
    }
}
