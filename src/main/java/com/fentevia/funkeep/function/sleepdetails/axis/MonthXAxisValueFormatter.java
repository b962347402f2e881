/*
 * Labels a month chart's axis with one-based day numbers taken from zero-based positions.
 */
package com.fentevia.funkeep.function.sleepdetails.axis;

import com.mpchart.charting.charts.BarLineChartBase;
import com.mpchart.charting.formatter.ValueFormatter;

public class MonthXAxisValueFormatter extends ValueFormatter {
    private static final String TAG = "MonthXAxisValueFormatte";
    private final BarLineChartBase<?> chart;
    public MonthXAxisValueFormatter(BarLineChartBase<?> chart) {
        this.chart = chart;
    }

    @Override
    public String getFormattedValue(float value) {
        String xAxisValue = "";
        int i = (int)value;
        // Position 0 becomes "1" and 29 becomes "30". The code has no range check, so any position
        // is shifted by one.
        xAxisValue = i + 1 + "";
        return xAxisValue;
    }

}
