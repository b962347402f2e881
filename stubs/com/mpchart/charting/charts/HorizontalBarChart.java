// Stand-in for the chart library's charts.HorizontalBarChart (MPAndroidChart, renamed com.mpchart.charting): a bar
// chart with x running down the left side and the values across.
package com.mpchart.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import app.chart.bars.BarBuffer;
import app.chart.bars.HorizontalBarBuffer;

import com.mpchart.charting.utils.Transformer;

public class HorizontalBarChart extends BarChart {

    public HorizontalBarChart(Context context) {
        super(context);
    }

    public HorizontalBarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HorizontalBarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected Transformer createTransformer() {
        return new Transformer(true);
    }

    @Override
    protected BarBuffer createBarBuffer(int size, boolean stacked) {
        return new HorizontalBarBuffer(size, 1, stacked);
    }

    @Override
    protected boolean isHorizontal() {
        return true;
    }
}
