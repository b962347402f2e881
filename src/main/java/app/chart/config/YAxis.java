package app.chart.config;

import com.mpchart.charting.utils.Utils;
import android.graphics.Paint;

public final class YAxis extends AxisBase {

   public final boolean drawBottomYLabels=true;

   public final boolean drawTopYLabels=true;

    public final float spaceTopPercent=10F;

    public final float spaceBottomPercent=10F;

    public final int labelMode=1;

    public final float maxWidth=Float.POSITIVE_INFINITY;

   public final AxisSide parentAxis;

    public enum AxisSide{
        LEFT,
        RIGHT
    }

    public YAxis(AxisSide axisSide) {
        super();

        this.parentAxis=axisSide;

        this.mYOffset = 0f;
    }

    /**
     * Calculates the minimum / maximum  and range values of the axis with the given
     * minimum and maximum values from the chart data.
     *
     * @param dataMin the min value according to chart data
     * @param dataMax the max value according to chart data
     */
    @Override
    public void computeAxisValues(float dataMin, float dataMax) {

        float min = dataMin;
        float max = dataMax;

        float range = Math.abs(max - min);

        if (range == 0f) {
            max = max + 1f;
            min = min - 1f;
        }

        // recalculate
        range = Math.abs(max - min);

        // use the custom minimum and maximum values if they are set
        this.axisMinimum = customAxisMin ? this.axisMinimum : (min - (range / 100f) * spaceBottomPercent);
        this.axisMaximum = customAxisMax ? this.axisMaximum : (max + (range / 100f) * spaceTopPercent);

        // recalculate the range
        this.axisRange = Math.abs(this.axisMinimum - this.axisMaximum);
    }

    /**
     * Returns the required width space in pixels depending on the max-width
     * of the text, that is painted onto the YAxis.
     *
     * @param p the paint to be used for painting the label text
     * @return the calculated required width that is needed for the YAxis
     */
    public float getRequiredWidthSpace(Paint p) {

        p.setTextSize(mTextSize);

        String label = getLongestLabel();

        // Truncated to whole pixels before the offsets are added.
        float width = (int) p.measureText(label);

        // The x offset is counted on both sides of the label.
        float xOffset = mXOffset * 2f;

        float minWidth = width + xOffset;

        float maxWidth = this.maxWidth;

        // maxWidth is always infinity, so this branch never runs and the result is the label width
        // plus both offsets.
        if (maxWidth > 0.0 && maxWidth != Float.POSITIVE_INFINITY) {
            maxWidth = Utils.convertDpToPixel(maxWidth);
        }

        return Math.max(0, Math.min(minWidth, maxWidth > 0.0 ? maxWidth : minWidth));
    }


    /**
     * returns true if drawing the labels is enabled for this axis
     *
     * @return
     */
    public final boolean isDrawable() {
        // visible is always true and labelMode always 1, so this depends only on mEnabled.
        return mEnabled && visible && labelMode == 1;
    }
}
