// Stand-in for the chart library's charts.BarLineChartBase (MPAndroidChart, renamed com.mpchart.charting): an
// axis-based chart view that keeps its data, axes (the tree's app.chart.config classes), legend and description,
// draws axes, grid, labels and the data plainly (subclasses draw the data), and reports taps on entries.
package com.mpchart.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;

import app.chart.config.Description;
import app.chart.config.Legend;
import app.chart.config.XAxis;
import app.chart.config.YAxis;

import com.mpchart.charting.data.BarLineScatterCandleBubbleData;
import com.mpchart.charting.data.DataSet;
import com.mpchart.charting.data.Entry;
import com.mpchart.charting.interfaces.dataprovider.ChartInterface;
import com.mpchart.charting.listener.OnChartValueSelectedListener;
import com.mpchart.charting.utils.Transformer;
import com.mpchart.charting.utils.Utils;

public abstract class BarLineChartBase<T extends BarLineScatterCandleBubbleData<?>> extends ViewGroup
        implements ChartInterface {

    protected T data;
    protected final XAxis xAxis = new XAxis();
    protected final YAxis axisLeft = new YAxis(YAxis.AxisSide.LEFT);
    protected final YAxis axisRight = new YAxis(YAxis.AxisSide.RIGHT);
    protected Legend legend = new Legend();
    protected Description description = new Description();
    protected final Transformer transformer;

    protected String noDataText = "No chart data available.";
    protected boolean scaleEnabled = true;
    protected boolean dragEnabled = true;
    protected boolean drawGridBackground = false;
    protected OnChartValueSelectedListener selectionListener;

    /** Animation phases in 0..1 that scale the drawn data along x and y. */
    protected float phaseX = 1f;
    protected float phaseY = 1f;

    protected final RectF contentRect = new RectF();
    protected final Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint gridPaint = new Paint();
    protected final Paint axisLinePaint = new Paint();
    protected final Paint renderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint gridBackgroundPaint = new Paint();
    private final Paint noDataPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BarLineChartBase(Context context) {
        this(context, null);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BarLineChartBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setWillNotDraw(false);
        transformer = createTransformer();
        gridPaint.setStyle(Paint.Style.STROKE);
        axisLinePaint.setStyle(Paint.Style.STROKE);
        gridBackgroundPaint.setColor(Color.rgb(240, 240, 240));
        noDataPaint.setColor(Color.rgb(247, 189, 51));
        noDataPaint.setTextAlign(Paint.Align.CENTER);
        noDataPaint.setTextSize(Utils.convertDpToPixel(12f));
    }

    protected Transformer createTransformer() {
        return new Transformer(false);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Legend getLegend() {
        return legend;
    }

    public Description getDescription() {
        return description;
    }

    public void setDescription(Description description) {
        this.description = description;
    }

    public T getData() {
        return data;
    }

    /** Sets the data (null clears the chart) and recomputes the axis ranges. */
    public void setData(T data) {
        this.data = data;
        if (data != null) {
            notifyDataSetChanged();
        }
        invalidate();
    }

    /** Recomputes the axis ranges from the data; call after the data changed. */
    public void notifyDataSetChanged() {
        if (data == null) return;
        data.notifyDataChanged();
        if (data.getEntryCount() > 0) calcMinMax();
    }

    protected void calcMinMax() {
        xAxis.computeAxisValues(data.getXMin(), data.getXMax());
        axisLeft.computeAxisValues(data.getYMin(), data.getYMax());
        axisRight.computeAxisValues(data.getYMin(), data.getYMax());
    }

    public void setNoDataText(String text) {
        this.noDataText = text;
    }

    public void setScaleEnabled(boolean enabled) {
        // The flag is only stored: this stub has no zoom gestures, while in the library this
        // setting turns pinch zooming on both axes on or off.
        this.scaleEnabled = enabled;
    }

    public void setDragEnabled(boolean enabled) {
        // The flag is only stored and the chart never pans, while in the library this setting lets
        // a drag move a zoomed chart.
        this.dragEnabled = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        this.drawGridBackground = enabled;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        this.selectionListener = listener;
    }

    public Transformer getTransformer(YAxis.AxisSide side) {
        // Both sides share one transformer here; the library keeps a separate transformer for the
        // left and the right axis.
        return transformer;
    }

    public boolean isInverted(YAxis.AxisSide side) {
        // Always false here, whereas the library reports whether the axis on that side is set to
        // be inverted.
        return false;
    }

    public float getLowestVisibleX() {
        // With no zoom or scrolling in this stub this is always the x axis minimum, not the left
        // edge of a zoomed viewport as in the library.
        return xAxis.axisMinimum;
    }

    public float getHighestVisibleX() {
        return xAxis.axisMaximum;
    }

    /** Grows the data along x from nothing to full over the given time. */
    public void animateX(int durationMillis) {
        animatePhase(true, durationMillis);
    }

    /** Grows the data along y from nothing to full over the given time. */
    public void animateY(int durationMillis) {
        animatePhase(false, durationMillis);
    }

    private void animatePhase(final boolean alongX, int durationMillis) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float phase = (float) animation.getAnimatedValue();
                if (alongX) phaseX = phase;
                else phaseY = phase;
                invalidate();
            }
        });
        animator.start();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).layout(0, 0, r - l, b - t);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) Utils.convertDpToPixel(50f);
        setMeasuredDimension(
                Math.max(getSuggestedMinimumWidth(), resolveSize(size, widthMeasureSpec)),
                Math.max(getSuggestedMinimumHeight(), resolveSize(size, heightMeasureSpec)));
    }

    protected boolean hasData() {
        return data != null && data.getEntryCount() > 0;
    }

    /** The axis that runs along the x values on screen and the one along the y values. */
    protected boolean isHorizontal() {
        return false;
    }

    /** Extra room around the x range (bars need half a bar width). */
    protected float xSpace() {
        return 0f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!hasData()) {
            if (noDataText != null && noDataText.length() > 0) {
                canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, noDataPaint);
            }
            return;
        }
        YAxis valueAxis = axisLeft.mEnabled || !axisRight.mEnabled ? axisLeft : axisRight;
        computeEntries(xAxis, xAxis.axisMinimum, xAxis.axisMaximum);
        computeEntries(axisLeft, axisLeft.axisMinimum, axisLeft.axisMaximum);
        computeEntries(axisRight, axisRight.axisMinimum, axisRight.axisMaximum);
        computeContentRect();
        float xMin = xAxis.axisMinimum - xSpace();
        float xMax = xAxis.axisMaximum + xSpace();
        // Every data set is mapped against one axis range, the left axis unless only the right one
        // is enabled; in the library each data set follows the axis it depends on.
        transformer.prepareMatrix(xMin, xMax, valueAxis.axisMinimum, valueAxis.axisMaximum, contentRect);

        if (drawGridBackground) {
            canvas.drawRect(contentRect, gridBackgroundPaint);
        }
        drawGridAndAxisLines(canvas, valueAxis);
        canvas.save();
        canvas.clipRect(contentRect);
        drawData(canvas);
        canvas.restore();
        drawLabels(canvas, valueAxis);
        drawDescription(canvas);
        drawLegend(canvas);
    }

    /** Draws the data sets inside the content rectangle. */
    protected abstract void drawData(Canvas canvas);

    /** Fills axis.entries with the label positions between min and max. */
    private static void computeEntries(app.chart.config.AxisBase axis, float min, float max) {
        int count = axis.labelCount;
        float range = Math.abs(max - min);
        if (count <= 0 || range <= 0 || Float.isInfinite(range) || Float.isNaN(range)) {
            axis.entries = new float[0];
            axis.entryCount = 0;
            return;
        }
        float[] entries;
        if (axis.forced) {
            entries = new float[count];
            float step = range / (count - 1);
            for (int i = 0; i < count; i++) entries[i] = min + step * i;
        } else {
            // The step is the plain range divided by the label count; the library instead rounds
            // the interval to one significant digit, adjusted by its power of ten, so labels fall
            // on round values.
            float step = range / count;
            if (axis.granularityEnabled && step < axis.granularity) step = axis.granularity;
            float first = (float) (Math.ceil(min / step) * step);
            int n = Math.max(0, (int) Math.floor((max - first) / step + 1e-4) + 1);
            entries = new float[Math.min(n, 100)];
            n = entries.length;
            for (int i = 0; i < n; i++) entries[i] = first + step * i;
        }
        axis.entries = entries;
        axis.entryCount = entries.length;
    }

    private void computeContentRect() {
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float right = getWidth() - getPaddingRight();
        float bottom = getHeight() - getPaddingBottom();
        if (isHorizontal()) {
            if (xAxis.mEnabled && xAxis.drawLabels) left += labelWidth(xAxis);
            if (axisRight.mEnabled && axisRight.drawLabels) bottom -= labelHeight(axisRight) + axisRight.mYOffset;
            if (axisLeft.mEnabled && axisLeft.drawLabels) top += labelHeight(axisLeft) + axisLeft.mYOffset;
        } else {
            if (axisLeft.mEnabled && axisLeft.drawLabels) left += axisLeft.getRequiredWidthSpace(labelPaint);
            if (axisRight.mEnabled && axisRight.drawLabels) right -= axisRight.getRequiredWidthSpace(labelPaint);
            if (xAxis.mEnabled && xAxis.drawLabels) {
                float h = labelHeight(xAxis) + xAxis.mYOffset;
                if (xAxis.labelPosition == XAXIS_TOP) top += h;
                else bottom -= h;
            }
        }
        float pad = Utils.convertDpToPixel(4f);
        contentRect.set(left + pad, top + pad, right - pad, bottom - pad);
    }

    /** XAxis.labelPosition values (the library's XAxisPosition, counted from 1). */
    protected static final int XAXIS_TOP = 1;

    private float labelWidth(app.chart.config.AxisBase axis) {
        labelPaint.setTextSize(axis.mTextSize);
        return labelPaint.measureText(axis.getLongestLabel()) + 2 * axis.mXOffset;
    }

    private float labelHeight(app.chart.config.AxisBase axis) {
        labelPaint.setTextSize(axis.mTextSize);
        return labelPaint.descent() - labelPaint.ascent();
    }

    private void drawGridAndAxisLines(Canvas canvas, YAxis valueAxis) {
        gridPaint.setColor(valueAxis.gridColor);
        gridPaint.setStrokeWidth(valueAxis.gridWidth);
        if (valueAxis.mEnabled && valueAxis.drawGridLines) {
            for (float v : valueAxis.entries) {
                float[] p = transformer.pointValueToPixel(xAxis.axisMinimum, v);
                if (isHorizontal()) canvas.drawLine(p[0], contentRect.top, p[0], contentRect.bottom, gridPaint);
                else canvas.drawLine(contentRect.left, p[1], contentRect.right, p[1], gridPaint);
            }
        }
        if (xAxis.mEnabled && xAxis.drawGridLines) {
            gridPaint.setColor(xAxis.gridColor);
            for (float v : xAxis.entries) {
                float[] p = transformer.pointValueToPixel(v, valueAxis.axisMinimum);
                if (isHorizontal()) canvas.drawLine(contentRect.left, p[1], contentRect.right, p[1], gridPaint);
                else canvas.drawLine(p[0], contentRect.top, p[0], contentRect.bottom, gridPaint);
            }
        }
        axisLinePaint.setColor(xAxis.axisColor);
        axisLinePaint.setStrokeWidth(xAxis.axisWidth);
        if (xAxis.mEnabled && xAxis.drawAxisLine) {
            if (isHorizontal()) canvas.drawLine(contentRect.left, contentRect.top, contentRect.left, contentRect.bottom, axisLinePaint);
            else if (xAxis.labelPosition == XAXIS_TOP) canvas.drawLine(contentRect.left, contentRect.top, contentRect.right, contentRect.top, axisLinePaint);
            else canvas.drawLine(contentRect.left, contentRect.bottom, contentRect.right, contentRect.bottom, axisLinePaint);
        }
        if (axisLeft.mEnabled && axisLeft.drawAxisLine && !isHorizontal()) {
            canvas.drawLine(contentRect.left, contentRect.top, contentRect.left, contentRect.bottom, axisLinePaint);
        }
        if (axisRight.mEnabled && axisRight.drawAxisLine && !isHorizontal()) {
            canvas.drawLine(contentRect.right, contentRect.top, contentRect.right, contentRect.bottom, axisLinePaint);
        }
    }

    private void drawLabels(Canvas canvas, YAxis valueAxis) {
        if (xAxis.mEnabled && xAxis.drawLabels) {
            labelPaint.setTextSize(xAxis.mTextSize);
            labelPaint.setColor(xAxis.mTextColor);
            for (int i = 0; i < xAxis.entries.length; i++) {
                float[] p = transformer.pointValueToPixel(xAxis.entries[i], valueAxis.axisMinimum);
                String label = xAxis.getFormattedLabel(i);
                if (isHorizontal()) {
                    labelPaint.setTextAlign(Paint.Align.RIGHT);
                    canvas.drawText(label, contentRect.left - xAxis.mXOffset, p[1] + labelHeight(xAxis) / 3f, labelPaint);
                } else {
                    labelPaint.setTextAlign(Paint.Align.CENTER);
                    float y = xAxis.labelPosition == XAXIS_TOP
                            ? contentRect.top - xAxis.mYOffset
                            : contentRect.bottom + xAxis.mYOffset + labelHeight(xAxis) - labelPaint.descent();
                    canvas.drawText(label, p[0], y, labelPaint);
                }
            }
        }
        drawYLabels(canvas, axisLeft, true);
        drawYLabels(canvas, axisRight, false);
    }

    private void drawYLabels(Canvas canvas, YAxis axis, boolean left) {
        if (!axis.mEnabled || !axis.drawLabels) return;
        labelPaint.setTextSize(axis.mTextSize);
        labelPaint.setColor(axis.mTextColor);
        Transformer t = new Transformer(isHorizontal());
        t.prepareMatrix(xAxis.axisMinimum - xSpace(), xAxis.axisMaximum + xSpace(), axis.axisMinimum, axis.axisMaximum, contentRect);
        for (int i = 0; i < axis.entries.length; i++) {
            float[] p = t.pointValueToPixel(xAxis.axisMinimum, axis.entries[i]);
            String label = axis.getFormattedLabel(i);
            if (isHorizontal()) {
                labelPaint.setTextAlign(Paint.Align.CENTER);
                float y = left ? contentRect.top - axis.mYOffset : contentRect.bottom + axis.mYOffset + labelHeight(axis);
                canvas.drawText(label, p[0], y, labelPaint);
            } else {
                labelPaint.setTextAlign(left ? Paint.Align.RIGHT : Paint.Align.LEFT);
                float x = left ? contentRect.left - axis.mXOffset : contentRect.right + axis.mXOffset;
                canvas.drawText(label, x, p[1] + labelHeight(axis) / 3f, labelPaint);
            }
        }
    }

    private void drawDescription(Canvas canvas) {
        if (description == null || !description.mEnabled || description.label == null) return;
        labelPaint.setTextSize(description.mTextSize);
        labelPaint.setColor(description.mTextColor);
        labelPaint.setTextAlign(description.alignment);
        canvas.drawText(description.label, getWidth() - getPaddingRight() - description.mXOffset,
                getHeight() - getPaddingBottom() - description.mYOffset, labelPaint);
    }

    private void drawLegend(Canvas canvas) {
        if (legend == null || !legend.mEnabled || data == null) return;
        labelPaint.setTextSize(legend.mTextSize);
        labelPaint.setColor(legend.mTextColor);
        labelPaint.setTextAlign(Paint.Align.LEFT);
        float form = Utils.convertDpToPixel(legend.formSize);
        float x = getPaddingLeft() + legend.mXOffset;
        float y = getHeight() - getPaddingBottom() - legend.mYOffset;
        for (Object o : data.getDataSets()) {
            DataSet<?> set = (DataSet<?>) o;
            renderPaint.setColor(set.getColor());
            renderPaint.setStyle(Paint.Style.FILL);
            canvas.drawRect(x, y - form, x + form, y, renderPaint);
            x += form + Utils.convertDpToPixel(legend.textSpace);
            String label = set.getLabel() == null ? "" : set.getLabel();
            canvas.drawText(label, x, y, labelPaint);
            x += labelPaint.measureText(label) + Utils.convertDpToPixel(legend.xEntrySpace);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!hasData() || selectionListener == null) {
            return super.onTouchEvent(event);
        }
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            return true;
        }
        // Only the first data set is searched, by the tapped x value alone, and no highlight is
        // drawn; the library looks through all data sets and highlights the chosen entry.
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            Entry selected = null;
            if (contentRect.contains(event.getX(), event.getY())) {
                float x = transformer.pixelToValueX(event.getX(), event.getY());
                DataSet<?> set = (DataSet<?>) data.getDataSetByIndex(0);
                selected = set == null ? null : set.getEntryForXValue(x);
            }
            if (selected != null) {
                selectionListener.onValueSelected(selected);
            } else {
                selectionListener.onNothingSelected();
            }
            performClick();
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
