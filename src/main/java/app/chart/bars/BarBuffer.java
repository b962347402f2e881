/*
 * Fills a flat float array with one rectangle per bar of a bar data set, stored as four values in
 * left, top, right, bottom order. buildBuffer walks the entries and turns each one into a
 * rectangle, or into one rectangle per stack value for stacked entries. It appends them through
 * addBar, which advances the shared write cursor. The cursor is reset to 0 at the end, so the next
 * build overwrites from the start.
 */
package app.chart.bars;

import com.mpchart.charting.data.BarDataSet;
import com.mpchart.charting.data.BarEntry;

public class BarBuffer {
    public final float[] buffer;
    public float phaseY = 1.0F;
    public int index = 0;
    public boolean inverted = false;
    public float barWidth = 1.0F;
    public float phaseX = 1.0F;
    public boolean stacked = false;

    public BarBuffer(int size, boolean stacked) {
        this.buffer = new float[size];
        this.stacked = false;
        this.inverted = false;
        this.barWidth = 1.0F;
        this.stacked = stacked;
    }

    public void buildBuffer(BarDataSet barDataSet) {
        // Entries are visited while i is below the entry count times phaseX, so 10 entries at
        // phaseX 0.5 give 5 bars. A null entry produces no rectangle.
        float size = barDataSet.getEntryCount() * this.phaseX;
        float halfWidth = this.barWidth / 2.0F;

        for (int i = 0; i < size; i++) {
            BarEntry entry = barDataSet.getEntryForIndex(i);
            if (entry != null) {
                float y = entry.getY();
                float x = entry.getX();
                if (this.stacked) {
                    float[] values = entry.getYVals();
                    if (values != null) {
                        // Positive values stack upward from 0, and negative ones stack upward from
                        // minus the negative sum. For values 3, -2, 4, -1 with a negative sum of
                        // 3, the segments are 0..3, -3..-1, 3..7 and -1..0.
                        float negY = -entry.getNegativeSum();
                        float posY = 0.0F;

                        for (int k = 0; k < values.length; k++) {
                            float value = values[k];
                            float yStart;
                            float yEnd;
                            float nextNegY;
                            // A zero value while either running total is still 0 becomes a
                            // zero-height segment at 0 and moves neither total.
                            if (value == 0.0F && (posY == 0.0F || negY == 0.0F)) {
                                yEnd = value;
                                yStart = value;
                                nextNegY = negY;
                            } else if (value >= 0.0F) {
                                yEnd = value + posY;
                                yStart = posY;
                                posY = yEnd;
                                nextNegY = negY;
                            } else {
                                yEnd = Math.abs(value) + negY;
                                yStart = negY;
                                nextNegY = Math.abs(value) + negY;
                            }

                            float left = x - halfWidth;
                            float right = x + halfWidth;
                            float top;
                            float bottom;
                            if (this.inverted) {
                                bottom = yStart >= yEnd ? yStart : yEnd;
                                top = yStart <= yEnd ? yStart : yEnd;
                            } else {
                                top = yStart >= yEnd ? yStart : yEnd;
                                bottom = yStart <= yEnd ? yStart : yEnd;
                            }

                            this.addBar(left, top * this.phaseY, right, bottom * this.phaseY);
                            negY = nextNegY;
                        }
                        continue;
                    }
                }

                float left = x - halfWidth;
                float right = x + halfWidth;
                float top;
                float bottom;
                // Without stacking, the bar spans from 0 to y; inverted puts the larger of the two
                // edges at the bottom.
                if (this.inverted) {
                    bottom = y >= 0.0F ? y : 0.0F;
                    top = y <= 0.0F ? y : 0.0F;
                } else {
                    top = y >= 0.0F ? y : 0.0F;
                    bottom = y <= 0.0F ? y : 0.0F;
                }

                // phaseY scales only the edge away from 0: y = -4 gives a bottom of -4 times
                // phaseY while the top stays 0.
                if (top > 0.0F) {
                    top *= this.phaseY;
                } else {
                    bottom *= this.phaseY;
                }

                this.addBar(left, top, right, bottom);
            }
        }

        this.index = 0;
    }

    /**
     * The buffer must have room for four more floats at index; writing past its end throws
     * ArrayIndexOutOfBoundsException.
     */
    public final void addBar(float left, float top, float right, float bottom) {
        int start = this.index;
        this.buffer[start] = left;
        this.buffer[start + 1] = top;
        this.buffer[start + 2] = right;
        this.index = start + 4;
        this.buffer[start + 3] = bottom;
    }
}
