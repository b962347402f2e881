/*
 * Builds the same per-bar rectangles as BarBuffer, but for horizontal bars, so the value range
 * lies along x and the entry position lies along y. The stacking, inversion and phase rules match
 * the parent, except that a zero stack value is always handled as a positive one.
 */
package app.chart.bars;

import com.mpchart.charting.data.BarDataSet;
import com.mpchart.charting.data.BarEntry;

public final class HorizontalBarBuffer extends BarBuffer {

    public HorizontalBarBuffer(int size, int count, boolean stacked) {
        super(size, stacked);
    }

    @Override
    public final void buildBuffer(BarDataSet barDataSet) {
        // Only the first entry count times phaseX entries are built, and the cursor reset at the
        // end lets the buffer be refilled.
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
                        // Negative segments start at minus the negative sum, as in the parent, and
                        // after the axis swap they extend left of 0.
                        float negY = -entry.getNegativeSum();
                        float posY = 0.0F;

                        for (int k = 0; k < values.length; k++) {
                            float value = values[k];
                            float yStart;
                            float yEnd;
                            float nextNegY;
                            // A zero value lands here and gives a zero-width segment at the
                            // current positive total, so values 2, 0 give 0..2 and then 2..2.
                            if (value >= 0.0F) {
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

                            // Horizontal bars swap the value and position axes
                            this.addBar(bottom * this.phaseY, right, top * this.phaseY, left);
                            negY = nextNegY;
                        }
                        continue;
                    }
                }

                float left = x - halfWidth;
                float right = x + halfWidth;
                float top;
                float bottom;
                if (this.inverted) {
                    bottom = y >= 0.0F ? y : 0.0F;
                    top = y <= 0.0F ? y : 0.0F;
                } else {
                    top = y >= 0.0F ? y : 0.0F;
                    bottom = y <= 0.0F ? y : 0.0F;
                }

                if (top > 0.0F) {
                    top *= this.phaseY;
                } else {
                    bottom *= this.phaseY;
                }

                // The values are written as left = bottom, top = right, right = top and bottom =
                // left. An entry at x 2 with y 5 and bar width 0.8 becomes 0, 2.4, 5 times phaseY,
                // 1.6.
                this.addBar(bottom, right, top, left);
            }
        }

        this.index = 0;
    }
}
