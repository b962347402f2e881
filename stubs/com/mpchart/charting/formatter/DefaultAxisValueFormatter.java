// Stand-in for the chart library's formatter.DefaultAxisValueFormatter (MPAndroidChart, renamed
// com.mpchart.charting): axis labels with a fixed number of decimal digits.
package com.mpchart.charting.formatter;

import java.text.DecimalFormat;

public class DefaultAxisValueFormatter extends ValueFormatter {

    protected final DecimalFormat format;
    protected final int digits;

    public DefaultAxisValueFormatter(int digits) {
        this.digits = digits;
        StringBuilder pattern = new StringBuilder("###,###,###,##0");
        for (int i = 0; i < digits; i++) {
            if (i == 0) pattern.append(".");
            pattern.append("0");
        }
        format = new DecimalFormat(pattern.toString());
    }

    @Override
    public String getFormattedValue(float value) {
        return format.format(value);
    }

    public int getDecimalDigits() {
        return digits;
    }
}
