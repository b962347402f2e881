// Stand-in for the chart library's utils.Transformer (MPAndroidChart, renamed com.mpchart.charting): maps chart
// values to pixels inside the content rectangle, and back.
package com.mpchart.charting.utils;

import android.graphics.RectF;

public class Transformer {

    private final RectF content = new RectF();
    private float xMin;
    private float xRange = 1f;
    private float yMin;
    private float yRange = 1f;
    private final boolean horizontal;

    public Transformer() {
        this(false);
    }

    /** @param horizontal true when x runs down the vertical axis and y across (horizontal bar chart) */
    public Transformer(boolean horizontal) {
        this.horizontal = horizontal;
    }

    public void prepareMatrix(float xMin, float xMax, float yMin, float yMax, RectF contentRect) {
        this.xMin = xMin;
        this.xRange = xMax - xMin == 0 ? 1f : xMax - xMin;
        this.yMin = yMin;
        this.yRange = yMax - yMin == 0 ? 1f : yMax - yMin;
        this.content.set(contentRect);
    }

    /** Pixel position (x, y) of the value point (x, y). */
    public float[] pointValueToPixel(float x, float y) {
        float fx = (x - xMin) / xRange;
        float fy = (y - yMin) / yRange;
        if (horizontal) {
            return new float[]{content.left + fy * content.width(), content.top + fx * content.height()};
        }
        return new float[]{content.left + fx * content.width(), content.bottom - fy * content.height()};
    }

    /** Value x under the pixel position (px, py). */
    public float pixelToValueX(float px, float py) {
        float f = horizontal ? (py - content.top) / content.height() : (px - content.left) / content.width();
        return xMin + f * xRange;
    }

    /** Pixel size of a span of x values along the x direction. */
    public float valueSpanToPixelX(float span) {
        return span / xRange * (horizontal ? content.height() : content.width());
    }
}
