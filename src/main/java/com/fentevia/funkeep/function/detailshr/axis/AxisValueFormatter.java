/*
 * Labels chart x-axis positions with hour text, leaving most blank. The value is truncated to an
 * int and negatives get an empty label. Text is made only when the int divided by 10 is even, so 0
 * to 9 and 20 to 29 are labelled and 10 to 19 are not.
 */
package com.fentevia.funkeep.function.detailshr.axis;

import android.util.Log;

import com.fentevia.funkeep.utils.Utils;
import com.mpchart.charting.charts.BarLineChartBase;
import com.mpchart.charting.formatter.ValueFormatter;
import com.tool.library.Arith;

public class AxisValueFormatter extends ValueFormatter {

    private static final String TAG = "DayStepAxisValueFormatt";
    private final BarLineChartBase<?> chart;

    public AxisValueFormatter(BarLineChartBase<?> chart) {
        this.chart = chart;
    }

    @Override
    public String getFormattedValue(float v) {
        Log.e("TAG", "value--" + v);
        int intValue = (int) v;
        String timeText = "";
        if (intValue >= 0 ) {
            // The hour comes from the int divided by 6.
            if (((intValue / 10) % 2) == 0){
                int position = (int) Math.floor(Arith.div(intValue, 6));
                timeText = Utils.formatTimeString(position) + ":00";
            }
        }
        return timeText;
    }
}
