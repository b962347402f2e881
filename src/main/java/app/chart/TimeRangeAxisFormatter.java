/*
 * Chart axis formatter that labels only the two ends of a sleep range with clock times read from a
 * SleepDetailsData.
 */
package app.chart;

import app.sleep.contract.SleepDetailsData;

import app.util.WeatherUtils;

import com.mpchart.charting.formatter.ValueFormatter;

public final class TimeRangeAxisFormatter extends ValueFormatter {
    public final SleepDetailsData range;

    public TimeRangeAxisFormatter(SleepDetailsData range) {
        this.range = range;
    }

    // Only the first and last positions get a time-of-day label.
    @Override
    public final String getFormattedValue(float value) {
        int index = (int) value;
        String label = "";
        // The end position is range.year plus range.month; index 0 takes sleepType and that
        // position takes quality.
        int bedMinutes = range.year + range.month;
        if (index == 0) {
            int sleepTime = range.sleepType;
            // sleepType 1390 splits into hour 23 (1390 / 60, floored) and minute 10 (1390 % 60),
            // each formatted by WeatherUtils.twoDigits.
            label = WeatherUtils.twoDigits((int) Math.floor(sleepTime / 60.0f)) + ":" + WeatherUtils.twoDigits(sleepTime % 60);
        } else if (index == bedMinutes) {
            int wakeTime = range.quality;
            label = WeatherUtils.twoDigits((int) Math.floor(wakeTime / 60.0f)) + ":" + WeatherUtils.twoDigits(wakeTime % 60);
        }
        return label;
    }
}
