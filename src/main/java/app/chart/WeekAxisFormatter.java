/*
 * Chart axis formatter that names positions 0 to 6 from the date_week_arr string array.
 */
package app.chart;

import app.util.ResourceUtils;

import com.hein.funtest.R;

import com.mpchart.charting.formatter.ValueFormatter;

public final class WeekAxisFormatter extends ValueFormatter {
    public final String[] weekDays = ResourceUtils.getStringArray(R.array.date_week_arr);

    @Override
    public final String getFormattedValue(float value) {
        int index = (int) value;
        String day = "";
        // Outside 0 to 6 the index itself is shown, so 7.0 gives "7"; a null entry inside the
        // range gives an empty label.
        if (index >= 0 && index < 7) {
            String weekday = weekDays[index];
            if (weekday != null) day = weekday;
        } else {
            day = index + "";
        }
        return day;
    }
}
