package app.chart.config;

import com.mpchart.charting.formatter.DefaultAxisValueFormatter;
import com.mpchart.charting.formatter.ValueFormatter;
import com.mpchart.charting.utils.Utils;
import android.graphics.Color;

import java.util.ArrayList;

public abstract class AxisBase extends ComponentBase {

    /** custom formatter that is used instead of the auto-formatter if set */
    public ValueFormatter valueFormatter;

    public int entryCount;

    /** the number of decimal digits used by the default formatter */
    public int decimals;

    /**
     * the color used for the grid lines
     */
    public final int gridColor = Color.GRAY;

    /**
     * the width of the grid lines
     */
    public final float gridWidth = 1;

    /**
     * the color used for the (main) axis line
     */
    public final int axisColor = Color.GRAY;

    /**
     * the width of the (main) axis line
     */
    public final float axisWidth = 1;

    /**
     * Labels come only from these values; an empty array yields no labels.
     */
    public float[] entries = new float[]{};

    public int labelCount = 6;

    public boolean forced = false;

    public boolean drawLabels = true;

    public boolean drawAxisLine = true;

    public final boolean visible=true;

    public boolean drawGridLines=true;

    public float spaceMin =0.f;

    public float spaceMax =0.f;

    public boolean customAxisMin=false;

    public boolean customAxisMax=false;

    public float axisMaximum = 0.f;

    public float axisMinimum = 0.f;

    public float axisRange = 0.f;

    public final ArrayList limitLines = new ArrayList();

    /** the minimum interval between axis labels, used when granularityEnabled */
    public float granularity = 1.0f;

    public boolean granularityEnabled = false;

    /**
     * Replaces the raw base offsets of 5 with converted values.
     */
    public AxisBase() {
        super();

        // default text size
        mTextSize = Utils.convertDpToPixel(10f);
        mXOffset=Utils.convertDpToPixel(5f);
        mYOffset=Utils.convertDpToPixel(5f);
    }

    /**
     * Calculates the minimum / maximum  and range values of the axis with the given
     * minimum and maximum values from the chart data.
     *
     * @param dataMin the min value according to chart data
     * @param dataMax the max value according to chart data
     */
    public void computeAxisValues(float dataMin, float dataMax) {

        // use the custom minimum and maximum values if they are set
        float min = customAxisMin ? this.axisMinimum : (dataMin - spaceMin);
        float max = customAxisMax ? this.axisMaximum : (dataMax + spaceMax);

        float range = Math.abs(max - min);

        // A flat range is widened by 1 on each side. Example: data 3..3 with no spacing gives
        // 2..4, range 2.
        if (range == 0f) {
            max = max + 1f;
            min = min - 1f;
        }

        // The stored minimum and maximum are replaced on every call, even when custom.
        this.axisMinimum = min;
        this.axisMaximum = max;

        // recalculate the range
        this.axisRange = Math.abs(max - min);
    }

    /**
     * Returns the formatted label at the specified index. This will apply the
     * set formatter to the label at the specified index. If the formatter is null, it
     * will be regenerated.
     *
     * @param index the index in the labels to return the formatted
     *              label from
     * @return the formatted label, or an empty string for an invalid index
     */
    public final String getFormattedLabel(int index)
    {
        // An out-of-range index yields an empty string instead of throwing.
        if (index < 0 || index >= this.entries.length)
            return "";
        else
            return getValueFormatter().getFormattedValue(this.entries[index]);
    }

    /**
     * Returns the longest formatted label (in terms of characters), this axis
     * contains.
     *
     * @return
     */
    public final String getLongestLabel() {

        // Stays empty when there are no entries; ties keep the earlier label.
        String longest = "";

        for (int i = 0; i < this.entries.length; i++) {

            String text = getFormattedLabel(i);

            if (text != null && longest.length() < text.length())
                longest = text;
        }

        return longest;
    }

    /**
     * Returns the ValueFormatter that is set for this axis.
     *
     * @return
     */
    public final ValueFormatter getValueFormatter() {
        // Rebuilds the default formatter when none is set, or when the cached default one has a b
        // that differs from decimals, so changing decimals takes effect on the next call. A
        // formatter of any other type is kept.
        if (this.valueFormatter == null || (this.valueFormatter instanceof DefaultAxisValueFormatter && ((DefaultAxisValueFormatter) this.valueFormatter).getDecimalDigits() != this.decimals))
        {
            this.valueFormatter = new DefaultAxisValueFormatter(this.decimals);
        }

        return this.valueFormatter;
    }

    /**
     * Sets a custom maximum value for this axis.
     */
    public final void setAxisMaximum(float max) {
        // The range is computed against the current minimum, which may still change later.
        customAxisMax = true;
        this.axisMaximum = max;
        this.axisRange = Math.abs(max - this.axisMinimum);
    }

    /**
     * Sets a custom minimum value for this axis.
     */
    public final void setAxisMinimum(float min) {
        customAxisMin = true;
        this.axisMinimum = min;
        this.axisRange = Math.abs(this.axisMaximum - min);
    }

    /**
     * Clamped to 2..25, so 1 becomes 2 and 30 becomes 25. Setting a count also clears forced.
     */
    public final void setLabelCount(int count) {
        if (count > 25) count = 25;
        if (count < 2) count = 2;

        this.labelCount = count;
        this.forced = false;
    }

    /**
     * Sets the minimum interval between axis labels and turns that limit on.
     */
    public final void setGranularity(float granularity) {
        this.granularity = granularity;
        this.granularityEnabled = true;
    }
}
