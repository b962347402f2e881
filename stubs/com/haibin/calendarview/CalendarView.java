// Stand-in for com.haibin.calendarview.CalendarView (the calendar library's month calendar): shows one month at a
// time with the scheme marks it is given, steps between months and reports each month change.
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.HashMap;
import java.util.Map;

public class CalendarView extends FrameLayout {

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    private static final int MIN_YEAR = 1971;
    private static final int MAX_YEAR = 2055;

    private final MonthView monthView;
    private final Map<String, Calendar> schemeDates = new HashMap<>();
    private OnMonthChangeListener onMonthChangeListener;
    private Calendar selectedCalendar;
    private int shownYear;
    private int shownMonth;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        monthView = new DefaultMonthView(context);
        addView(monthView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        selectedCalendar = today();
        shownYear = getCurYear();
        shownMonth = getCurMonth();
        monthView.setOnDaySelectedListener(new MonthView.OnDaySelectedListener() {
            @Override
            public void onDaySelected(Calendar calendar) {
                selectedCalendar = calendar;
            }
        });
        refresh();
    }

    private static Calendar today() {
        java.util.Calendar now = java.util.Calendar.getInstance();
        Calendar calendar = new Calendar();
        calendar.setYear(now.get(java.util.Calendar.YEAR));
        calendar.setMonth(now.get(java.util.Calendar.MONTH) + 1);
        calendar.setDay(now.get(java.util.Calendar.DAY_OF_MONTH));
        calendar.setCurrentDay(true);
        calendar.setCurrentMonth(true);
        return calendar;
    }

    /** Today's year. */
    public int getCurYear() {
        return java.util.Calendar.getInstance().get(java.util.Calendar.YEAR);
    }

    /** Today's month, 1 for January. */
    public int getCurMonth() {
        return java.util.Calendar.getInstance().get(java.util.Calendar.MONTH) + 1;
    }

    public Calendar getSelectedCalendar() {
        return selectedCalendar;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        this.onMonthChangeListener = listener;
    }

    /** Adds scheme marks (keyed by Calendar.toString()) to those already shown. */
    public void addSchemeDate(Map<String, Calendar> schemes) {
        if (schemes == null || schemes.isEmpty()) return;
        schemeDates.putAll(schemes);
        refresh();
    }

    /** Removes every scheme mark. */
    public void clearSchemeDate() {
        schemeDates.clear();
        if (selectedCalendar != null) selectedCalendar.clearScheme();
        refresh();
    }

    /**
     * smoothScroll is ignored here, as in scrollToNext and scrollToCurrent; the library passes it
     * on to animate its month pager.
     */
    public void scrollToPre(boolean smoothScroll) {
        if (shownMonth == 1) {
            if (shownYear <= MIN_YEAR) return;
            showMonth(shownYear - 1, 12);
        } else {
            showMonth(shownYear, shownMonth - 1);
        }
    }

    public void scrollToNext(boolean smoothScroll) {
        if (shownMonth == 12) {
            if (shownYear >= MAX_YEAR) return;
            showMonth(shownYear + 1, 1);
        } else {
            showMonth(shownYear, shownMonth + 1);
        }
    }

    /** Shows today's month and selects today. */
    public void scrollToCurrent(boolean smoothScroll) {
        selectedCalendar = today();
        monthView.setSelectedCalendar(selectedCalendar);
        showMonth(getCurYear(), getCurMonth());
    }

    private void showMonth(int year, int month) {
        boolean changed = year != shownYear || month != shownMonth;
        shownYear = year;
        shownMonth = month;
        refresh();
        if (changed && onMonthChangeListener != null) {
            onMonthChangeListener.onMonthChange(year, month);
        }
    }

    private void refresh() {
        monthView.setup(shownYear, shownMonth, schemeDates, selectedCalendar);
    }
}
