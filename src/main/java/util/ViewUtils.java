package util;

import android.view.View;

/**
 * Helpers of the circle progress view: the number format of its value and its measuring.
 */
public final class ViewUtils {

    /**
     * Format with the given number of decimals, e.g. 2 gives "%.2f".
     */
    public static String getPrecisionFormat(int precision) {
        return "%." + precision + "f";
    }

    /**
     * Size for one dimension: the exact size when the parent fixes it, at most the parent's size
     * when it only limits it, else the view's default size.
     */
    public static int resolveMeasure(int measureSpec, int defaultSize) {
        int mode = View.MeasureSpec.getMode(measureSpec);
        int size = View.MeasureSpec.getSize(measureSpec);
        if (mode == View.MeasureSpec.EXACTLY) {
            return size;
        }
        if (mode == View.MeasureSpec.AT_MOST) {
            return Math.min(defaultSize, size);
        }
        return defaultSize;
    }
}
