// Stand-in for the chart library's formatter.ValueFormatter (MPAndroidChart, renamed com.mpchart.charting):
// turns axis and data values into label text.
package com.mpchart.charting.formatter;

import java.text.DecimalFormat;

public abstract class ValueFormatter {

    /** Label for a value; by default the value with one decimal. */
    public String getFormattedValue(float value) {
        return new DecimalFormat("###,###,##0.0").format(value);
    }
}
