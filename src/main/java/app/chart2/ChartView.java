/*
 * Base contract for the chart views in this package. It adds per-axis-side transformer and
 * inversion lookups, the chart's data and the visible x range to ChartInterface.
 */
package app.chart2;

import app.chart.config.YAxis;

import com.mpchart.charting.data.BarLineScatterCandleBubbleData;
import com.mpchart.charting.interfaces.dataprovider.ChartInterface;

import com.mpchart.charting.utils.Transformer;

public interface ChartView extends ChartInterface {
    Transformer getTransformer(YAxis.AxisSide side);
    boolean isInverted(YAxis.AxisSide side);
    BarLineScatterCandleBubbleData getData();
    float getHighestVisibleX();
    /**
     * Returns the lowest x-index that is visible in the chart.
     */
    float getLowestVisibleX();
}
