package com.amap.api.col.offline;

import android.content.Context;

/**
 * Size helper the app code calls under this name.
 */
public final class v1_2 {

    /**
     * dp to pixels for the screen of context, rounded to the nearest pixel.
     */
    public static int f(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
