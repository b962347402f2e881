// Stand-in for the chart library's data.BarDataSet (MPAndroidChart, renamed com.mpchart.charting); stacked
// entries count their negative and positive sums for the y range.
package com.mpchart.charting.data;

import java.util.List;

public class BarDataSet extends DataSet<BarEntry> {

    public BarDataSet(List<BarEntry> entries, String label) {
        super(entries, label);
    }

    @Override
    protected void calcMinMax(BarEntry e) {
        if (e == null) return;
        if (!e.isStacked()) {
            super.calcMinMax(e);
            return;
        }
        xMin = Math.min(xMin, e.getX());
        xMax = Math.max(xMax, e.getX());
        yMin = Math.min(yMin, -e.getNegativeSum());
        yMax = Math.max(yMax, e.getPositiveSum());
    }
}
