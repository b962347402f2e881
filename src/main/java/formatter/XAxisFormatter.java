package formatter;

import app.util.WeatherUtils;

import com.mpchart.charting.formatter.ValueFormatter;

/**
 * X axis labels of the temperature day chart. Each x value is a ten-minute slot, six to the hour;
 * slots that start an hour are labelled "HH:00", the others and negatives get an empty label.
 * For example, 0 gives 00:00 and 12 gives 02:00.
 */
public final class XAxisFormatter extends ValueFormatter {
    @Override
    public final String getFormattedValue(float value) {
        int slot = (int) value;
        String label = "";
        if (slot >= 0 && slot % 6 == 0) {
            label = WeatherUtils.twoDigits(slot / 6) + ":00";
        }
        return label;
    }
}
