// Stand-in for the chart library's data.DataSet/BaseDataSet (MPAndroidChart, renamed com.mpchart.charting): a
// labelled list of entries with colours and a draw-values flag.
package com.mpchart.charting.data;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the library, this stub holds no axis dependency, value formatter, typeface or visibility
 * setting.
 */
public abstract class DataSet<T extends Entry> {

    protected List<T> entries;
    private final String label;
    protected List<Integer> colors = new ArrayList<>();
    protected boolean drawValues = true;

    protected float yMax = -Float.MAX_VALUE;
    protected float yMin = Float.MAX_VALUE;
    protected float xMax = -Float.MAX_VALUE;
    protected float xMin = Float.MAX_VALUE;

    public DataSet(List<T> entries, String label) {
        this.entries = entries == null ? new ArrayList<T>() : entries;
        this.label = label;
        colors.add(Color.rgb(140, 234, 255));
        calcMinMax();
    }

    public void calcMinMax() {
        yMax = -Float.MAX_VALUE;
        yMin = Float.MAX_VALUE;
        xMax = -Float.MAX_VALUE;
        xMin = Float.MAX_VALUE;
        for (T e : entries) {
            calcMinMax(e);
        }
    }

    protected void calcMinMax(T e) {
        if (e == null) return;
        xMin = Math.min(xMin, e.getX());
        xMax = Math.max(xMax, e.getX());
        yMin = Math.min(yMin, e.getY());
        yMax = Math.max(yMax, e.getY());
    }

    /** Replaces the entries. */
    public void setEntries(List<T> entries) {
        this.entries = entries == null ? new ArrayList<T>() : entries;
        calcMinMax();
    }

    public List<T> getEntries() {
        return entries;
    }

    public int getEntryCount() {
        return entries.size();
    }

    public T getEntryForIndex(int index) {
        return entries.get(index);
    }

    /** The entry whose x is closest to the given x, or null when there is none. */
    public T getEntryForXValue(float x) {
        T best = null;
        float bestDistance = Float.MAX_VALUE;
        for (T e : entries) {
            float d = Math.abs(e.getX() - x);
            if (d < bestDistance) {
                bestDistance = d;
                best = e;
            }
        }
        return best;
    }

    public String getLabel() {
        return label;
    }

    public void setColor(int color) {
        colors.clear();
        colors.add(color);
    }

    public void setColors(int... newColors) {
        colors.clear();
        for (int c : newColors) colors.add(c);
    }

    public List<Integer> getColors() {
        return colors;
    }

    public int getColor() {
        return colors.get(0);
    }

    public int getColor(int index) {
        return colors.get(index % colors.size());
    }

    public void setDrawValues(boolean enabled) {
        this.drawValues = enabled;
    }

    public boolean isDrawValuesEnabled() {
        return drawValues;
    }

    public float getYMin() {
        return yMin;
    }

    public float getYMax() {
        return yMax;
    }

    public float getXMin() {
        return xMin;
    }

    public float getXMax() {
        return xMax;
    }
}
