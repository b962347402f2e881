/*
 * Labels the heart-rate chart's x axis on whole hours. Values are truncated to ints and negatives
 * get an empty label. Only multiples of 6 get text, so 0, 6 and 12 are labelled and 7 is not. The
 * hour comes from the slot divided by 2.
 */
package com.fentevia.funkeep.function.detailshr.axis;

import com.fentevia.funkeep.utils.Utils;
import com.mpchart.charting.charts.BarLineChartBase;
import com.mpchart.charting.formatter.ValueFormatter;
import com.tool.library.Arith;

public class HrAxisValueFormatter extends ValueFormatter {

    private static final String TAG = "DayStepAxisValueFormatt";
    private final BarLineChartBase<?> chart;

    public HrAxisValueFormatter(BarLineChartBase<?> chart) {
        this.chart = chart;
    }

    @Override
    public String getFormattedValue(float v) {
        int intValue = (int) v;
        String timeText = "";
        if (intValue >= 0 ) {
            if (((intValue / 1) % 6) == 0){
                int position = (int) Math.floor(Arith.div(intValue, 2));
                timeText = Utils.formatTimeString(position) + ":00";
            }
        }
        return timeText;
    }
}
