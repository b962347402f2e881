/*
 * Chart axis formatter showing zero-based positions as one-based numbers: 0.0 gives "1", and 2.9
 * truncates to 2 and gives "3".
 */
package app.chart;

import com.mpchart.charting.formatter.ValueFormatter;

public final class IndexAxisFormatter extends ValueFormatter {
    @Override
    public final String getFormattedValue(float value) {
        return (int) value + 1 + "";
    }
}
