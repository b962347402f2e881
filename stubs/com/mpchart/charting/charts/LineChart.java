// Stand-in for the chart library's charts.LineChart (MPAndroidChart, renamed com.mpchart.charting): draws each line
// data set as a polyline (cubic for the bezier modes), with optional fill below it and circles on the points.
package com.mpchart.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import app.chart2.LineChartView;

import com.mpchart.charting.data.Entry;
import com.mpchart.charting.data.LineData;
import com.mpchart.charting.data.LineDataSet;

/**
 * Draws only the lines, fills and point circles; unlike the library's LineChart, this stub draws
 * no value labels and no highlight lines.
 */
public class LineChart extends BarLineChartBase<LineData> implements LineChartView {

    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public LineData getLineData() {
        return data;
    }

    @Override
    protected void drawData(Canvas canvas) {
        for (LineDataSet set : data.getDataSets()) {
            int count = (int) Math.ceil(set.getEntryCount() * phaseX);
            if (count < 1) continue;
            Path line = new Path();
            float[] first = null;
            float[] prev = null;
            for (int i = 0; i < count; i++) {
                Entry e = set.getEntryForIndex(i);
                float[] p = transformer.pointValueToPixel(e.getX(), e.getY() * phaseY);
                if (prev == null) {
                    line.moveTo(p[0], p[1]);
                    first = p;
                } else if (set.getMode() == LineDataSet.Mode.STEPPED) {
                    line.lineTo(p[0], prev[1]);
                    line.lineTo(p[0], p[1]);
                } else if (set.getMode() == LineDataSet.Mode.LINEAR) {
                    line.lineTo(p[0], p[1]);
                } else {
                    float midX = (prev[0] + p[0]) / 2f;
                    // Both bezier modes share this mid-x curve, whereas the library bends
                    // CUBIC_BEZIER by a cubic intensity.
                    line.cubicTo(midX, prev[1], midX, p[1], p[0], p[1]);
                }
                prev = p;
            }
            if (set.isDrawFilledEnabled() && first != null) {
                float fillValue = set.getFillFormatter() != null
                        ? set.getFillFormatter().getFillLinePosition(set, this)
                        : Math.max(axisLeft.axisMinimum, 0f);
                float fillY = transformer.pointValueToPixel(0f, fillValue)[1];
                Path fill = new Path(line);
                fill.lineTo(prev[0], fillY);
                fill.lineTo(first[0], fillY);
                fill.close();
                Drawable drawable = set.getFillDrawable();
                if (drawable != null) {
                    canvas.save();
                    canvas.clipPath(fill);
                    drawable.setBounds((int) contentRect.left, (int) contentRect.top,
                            (int) contentRect.right, (int) contentRect.bottom);
                    drawable.draw(canvas);
                    canvas.restore();
                } else {
                    renderPaint.setStyle(Paint.Style.FILL);
                    // The fill uses the line colour, not a separate fill colour as in the library.
                    renderPaint.setColor(set.getColor());
                    renderPaint.setAlpha(85);
                    canvas.drawPath(fill, renderPaint);
                    renderPaint.setAlpha(255);
                }
            }
            renderPaint.setStyle(Paint.Style.STROKE);
            renderPaint.setStrokeWidth(set.getLineWidth());
            renderPaint.setColor(set.getColor());
            canvas.drawPath(line, renderPaint);
            if (set.isDrawCirclesEnabled()) {
                for (int i = 0; i < count; i++) {
                    Entry e = set.getEntryForIndex(i);
                    float[] p = transformer.pointValueToPixel(e.getX(), e.getY() * phaseY);
                    circlePaint.setColor(set.getCircleColor(i));
                    canvas.drawCircle(p[0], p[1], set.getCircleRadius(), circlePaint);
                    if (set.isDrawCircleHoleEnabled()) {
                        circlePaint.setColor(Color.WHITE);
                        canvas.drawCircle(p[0], p[1], set.getCircleRadius() / 2f, circlePaint);
                    }
                }
            }
        }
    }
}
