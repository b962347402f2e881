// Stand-in for the chart library's data.BarLineScatterCandleBubbleData (MPAndroidChart, renamed
// com.mpchart.charting): the data of an axis-based chart.
package com.mpchart.charting.data;

import java.util.List;

public abstract class BarLineScatterCandleBubbleData<T extends DataSet<? extends Entry>> extends ChartData<T> {

    public BarLineScatterCandleBubbleData(List<T> dataSets) {
        super(dataSets);
    }
}
