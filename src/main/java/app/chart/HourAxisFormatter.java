/*
 * Chart axis formatter that labels each value as an hour followed by ":00".
 */
package app.chart;

import app.util.WeatherUtils;

import com.mpchart.charting.formatter.ValueFormatter;

public final class HourAxisFormatter extends ValueFormatter {
    @Override
    public final String getFormattedValue(float value) {
        // Truncation maps 13.7 to 13 and -0.5 to 0; only -1 or lower gives an empty label.
        int hour = (int) value;
        String label = "";
        if (hour >= 0) {
            label = WeatherUtils.twoDigits(hour) + ":00";
        }
        return label;
    }
}
