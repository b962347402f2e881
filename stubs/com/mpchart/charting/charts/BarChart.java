// Stand-in for the chart library's charts.BarChart (MPAndroidChart, renamed com.mpchart.charting): draws each bar
// entry as a rectangle of the data's bar width (stacked entries as coloured segments).
package com.mpchart.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import app.chart.bars.BarBuffer;
import app.chart2.BarChartView;

import com.mpchart.charting.data.BarData;
import com.mpchart.charting.data.BarDataSet;
import com.mpchart.charting.data.BarEntry;

public class BarChart extends BarLineChartBase<BarData> implements BarChartView {

    protected boolean drawBarShadow = false;
    protected boolean drawValueAboveBar = true;
    protected boolean highlightFullBar = false;
    protected boolean fitBars = false;
    private final Paint shadowPaint = new Paint();
    private final Paint valuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    {
        shadowPaint.setColor(Color.rgb(215, 215, 215));
        valuePaint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    protected void calcMinMax() {
        super.calcMinMax();
        if (fitBars && data != null) {
            float half = data.getBarWidth() / 2f;
            xAxis.computeAxisValues(data.getXMin() - half, data.getXMax() + half);
        }
        // bars grow from zero
        if (!axisLeft.customAxisMin && axisLeft.axisMinimum > 0) axisLeft.setAxisMinimum(0f);
        if (!axisRight.customAxisMin && axisRight.axisMinimum > 0) axisRight.setAxisMinimum(0f);
    }

    @Override
    protected float xSpace() {
        return fitBars || data == null ? 0f : data.getBarWidth() / 2f;
    }

    public void setDrawBarShadow(boolean enabled) {
        drawBarShadow = enabled;
    }

    @Override
    public boolean isDrawBarShadowEnabled() {
        return drawBarShadow;
    }

    @Override
    public boolean isHighlightFullBarEnabled() {
        return highlightFullBar;
    }

    @Override
    public boolean isDrawValueAboveBar() {
        return drawValueAboveBar;
    }

    /** Widens the x range by half a bar on both sides so the outer bars are shown whole. */
    public void setFitBars(boolean enabled) {
        fitBars = enabled;
        if (data != null) calcMinMax();
    }

    @Override
    public BarData getBarData() {
        return data;
    }

    /** The tree's bar buffer for this chart's orientation. */
    protected BarBuffer createBarBuffer(int size, boolean stacked) {
        return new BarBuffer(size, stacked);
    }

    @Override
    protected void drawData(Canvas canvas) {
        for (BarDataSet set : data.getDataSets()) {
            boolean stacked = false;
            int bars = 0;
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                if (e == null) continue;
                if (e.isStacked()) stacked = true;
                bars += e.isStacked() ? e.getYVals().length : 1;
            }
            BarBuffer buffer = createBarBuffer(bars * 4, stacked);
            buffer.phaseX = phaseX;
            buffer.phaseY = phaseY;
            buffer.barWidth = data.getBarWidth();
            buffer.inverted = false;
            buffer.buildBuffer(set);
            int drawn = 0;
            for (int i = 0; i < Math.ceil(set.getEntryCount() * phaseX) && i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                if (e == null) continue;
                if (drawBarShadow) {
                    float half = data.getBarWidth() / 2f;
                    drawValueRect(canvas, e.getX() - half, getAxisForData().axisMaximum, e.getX() + half,
                            getAxisForData().axisMinimum, shadowPaint);
                }
                drawn += e.isStacked() ? e.getYVals().length : 1;
            }
            for (int j = 0; j < drawn; j++) {
                float[] b = buffer.buffer;
                renderPaint.setStyle(Paint.Style.FILL);
                renderPaint.setColor(set.getColor(j));
                if (isHorizontal()) {
                    // horizontal buffers hold (bottom, right, top, left): values first, positions second
                    drawValueRect(canvas, b[j * 4 + 3], b[j * 4 + 2], b[j * 4 + 1], b[j * 4], renderPaint);
                } else {
                    drawValueRect(canvas, b[j * 4], b[j * 4 + 1], b[j * 4 + 2], b[j * 4 + 3], renderPaint);
                }
            }
            // Values here use the value axis's text size and colour, plain String.valueOf
            // formatting, and always sit at the entry's y; the library takes the data set's own
            // value text settings and formatter, and draws values inside the bar when
            // drawValueAboveBar is false.
            if (set.isDrawValuesEnabled()) {
                valuePaint.setTextSize(getAxisForData().mTextSize);
                valuePaint.setColor(getAxisForData().mTextColor);
                for (int i = 0; i < set.getEntryCount(); i++) {
                    BarEntry e = set.getEntryForIndex(i);
                    float[] p = transformer.pointValueToPixel(e.getX(), e.getY() * phaseY);
                    canvas.drawText(String.valueOf(e.getY()), p[0], p[1] - valuePaint.descent(), valuePaint);
                }
            }
        }
    }

    /** Fills the rectangle between x positions left/right and values top/bottom. */
    private void drawValueRect(Canvas canvas, float left, float top, float right, float bottom, Paint paint) {
        float[] a = transformer.pointValueToPixel(left, top);
        float[] b = transformer.pointValueToPixel(right, bottom);
        canvas.drawRect(Math.min(a[0], b[0]), Math.min(a[1], b[1]), Math.max(a[0], b[0]), Math.max(a[1], b[1]), paint);
    }

    protected app.chart.config.YAxis getAxisForData() {
        return axisLeft.mEnabled || !axisRight.mEnabled ? axisLeft : axisRight;
    }

}
