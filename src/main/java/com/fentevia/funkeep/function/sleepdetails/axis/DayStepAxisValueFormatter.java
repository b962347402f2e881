/*
 * Labels a chart axis by hour, turning each position into hour text followed by ":00"; negative
 * positions get an empty label.
 */
package com.fentevia.funkeep.function.sleepdetails.axis;

import com.fentevia.funkeep.utils.Utils;
import com.mpchart.charting.charts.BarLineChartBase;
import com.mpchart.charting.formatter.ValueFormatter;

public class DayStepAxisValueFormatter extends ValueFormatter {
    private static final String TAG = "DayStepAxisValueFormatt";
    private final BarLineChartBase<?> chart;
    public DayStepAxisValueFormatter(BarLineChartBase<?> chart) {
        this.chart = chart;
    }

    @Override
    public String getFormattedValue(float value) {
        String text = "";
        // The cast truncates toward zero, so 7.9 becomes hour 7 and -0.5 becomes 0, which still
        // passes the check below.
        int index = (int) value;
        int hour = index;
        if (hour >=0 ) {
             text = Utils.formatTimeString(hour) + ":00";
        }
        return text;
    }

}
