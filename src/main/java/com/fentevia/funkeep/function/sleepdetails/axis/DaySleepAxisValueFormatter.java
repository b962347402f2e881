/*
 * Turns chart axis positions into clock labels for one night's sleep. Only two positions get a
 * label: the first gets the stored start time, and the position equal to total sleep plus awake
 * minutes gets the stored end time. Every other position gets an empty string.
 */
package com.fentevia.funkeep.function.sleepdetails.axis;

import com.fentevia.funkeep.function.sleepdetails.DaySleepPool;
import com.fentevia.funkeep.utils.Utils;
import com.mpchart.charting.charts.BarLineChartBase;
import com.mpchart.charting.formatter.ValueFormatter;

public class DaySleepAxisValueFormatter extends ValueFormatter {
    private final BarLineChartBase<?> chart;
    private DaySleepPool daySleepPool;

    public DaySleepAxisValueFormatter(BarLineChartBase<?> chart, DaySleepPool daySleepPool) {
        this.chart = chart;
        this.daySleepPool = daySleepPool;
    }

    @Override
    public String getFormattedValue(float value) {
        String text = "";
        int index = (int) value;
        // The last labelled index is the sum of sleep and awake minutes, so axis units count
        // minutes from the start of the record.
        int totalSleepMinute = daySleepPool.getTotalSleep() + daySleepPool.getAwake();


        if (index == 0) {
            int startMinutes = daySleepPool.getStartTimestamp();
            // The start value is split into hours and leftover minutes (for example 1410 gives 23
            // and 30), and the two parts are joined with a colon.
            text = Utils.formatTimeString((int) Math.floor(startMinutes / 60f))
                    + ":" + Utils.formatTimeString(startMinutes % 60);

        } else  if (index == totalSleepMinute ) {
            int endMinutes = daySleepPool.getEndTimestamp();
            text = Utils.formatTimeString((int) Math.floor(endMinutes / 60f))
                    + ":" + Utils.formatTimeString(endMinutes % 60);
        }

        return text;
    }

}
