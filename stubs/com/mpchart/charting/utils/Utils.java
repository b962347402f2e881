// Stand-in for the chart library's utils.Utils (MPAndroidChart, renamed com.mpchart.charting): unit conversion.
package com.mpchart.charting.utils;

import android.content.res.Resources;

public final class Utils {

    private Utils() {
    }

    /** Converts density-independent pixels to pixels with the system display density. */
    public static float convertDpToPixel(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
