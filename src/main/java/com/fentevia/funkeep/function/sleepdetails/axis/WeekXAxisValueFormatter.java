/*
 * Labels a week chart's axis by mapping positions 0 to 6 onto a string array of week names. The
 * array is loaded from resources once, when the formatter is built. Any other position falls back
 * to its plain number as text.
 */
package com.fentevia.funkeep.function.sleepdetails.axis;

import com.fentevia.funkeep.R;
import app.util.ResourceUtils;
import com.mpchart.charting.charts.BarLineChartBase;
import com.mpchart.charting.formatter.ValueFormatter;

public class WeekXAxisValueFormatter extends ValueFormatter {
    private static final String TAG = "WeekXAxisValueFormatter";
    private final BarLineChartBase<?> chart;
    private String[] mWeek;
    public WeekXAxisValueFormatter(BarLineChartBase<?> chart) {
        this.chart = chart;
        mWeek = ResourceUtils.getStringArray(R.array.date_week_arr);
    }

    @Override
    public String getFormattedValue(float value) {
        String xAxisValue = "";
        int i = (int)value;
        if (i >= 0 && i < 7) {
            // A null entry in the array gives an empty label instead of the text "null".
            xAxisValue = mWeek[i] != null ? mWeek[i] : "";
        } else {
            xAxisValue = i + "";
        }
        return xAxisValue;
    }

}
