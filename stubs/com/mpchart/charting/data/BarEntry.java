// Stand-in for the chart library's data.BarEntry (MPAndroidChart, renamed com.mpchart.charting): a bar, either
// one value or a stack of values (y is then their sum).
package com.mpchart.charting.data;

public class BarEntry extends Entry {

    private float[] yVals;
    private float negativeSum;
    private float positiveSum;

    public BarEntry(float x, float y) {
        super(x, y);
    }

    /** A stacked bar at x with the given stack values. */
    public BarEntry(float x, float[] vals) {
        super(x, sum(vals));
        this.yVals = vals;
        calcSums();
    }

    private static float sum(float[] vals) {
        float sum = 0f;
        if (vals != null) {
            for (float v : vals) sum += v;
        }
        return sum;
    }

    private void calcSums() {
        negativeSum = 0f;
        positiveSum = 0f;
        if (yVals == null) return;
        for (float v : yVals) {
            if (v <= 0f) negativeSum += Math.abs(v);
            else positiveSum += v;
        }
    }

    /** Stack values, or null for a plain bar. */
    public float[] getYVals() {
        return yVals;
    }

    public boolean isStacked() {
        return yVals != null;
    }

    public float getNegativeSum() {
        return negativeSum;
    }

    public float getPositiveSum() {
        return positiveSum;
    }
}
