// Stand-in for com.control.circleprogress.SemiCircleProgress: a half-circle gauge showing a value (0..max,
// default max 100) and a hint text in its middle.
package com.control.circleprogress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

public class SemiCircleProgress extends View {

    private float value;
    private float maxValue = 100f;
    private CharSequence hint = "";

    private final Paint bgArcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint hintPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcBounds = new RectF();
    private final float arcWidth;

    public SemiCircleProgress(Context context) {
        this(context, null);
    }

    public SemiCircleProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        float dp = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics());
        arcWidth = 10 * dp;
        bgArcPaint.setStyle(Paint.Style.STROKE);
        bgArcPaint.setStrokeWidth(arcWidth);
        bgArcPaint.setStrokeCap(Paint.Cap.ROUND);
        bgArcPaint.setColor(Color.LTGRAY);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(arcWidth);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        arcPaint.setColor(0xFF2196F3);
        hintPaint.setTextAlign(Paint.Align.CENTER);
        hintPaint.setTextSize(20 * dp);
        hintPaint.setColor(Color.BLACK);
    }

    public float getValue() {
        return value;
    }

    public void setValue(float value) {
        this.value = value;
        invalidate();
    }

    public float getMaxValue() {
        return maxValue;
    }

    public void setMaxValue(float maxValue) {
        this.maxValue = maxValue;
        invalidate();
    }

    public CharSequence getHint() {
        return hint;
    }

    public void setHint(CharSequence hint) {
        this.hint = hint == null ? "" : hint;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float dp = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics());
        int width = resolveSize((int) (200 * dp), widthMeasureSpec);
        int height = resolveSize(width / 2 + (int) arcWidth, heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float half = arcWidth / 2f;
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float radius = Math.min(width / 2f, getHeight() - getPaddingTop() - getPaddingBottom() - arcWidth) - half;
        if (radius <= 0) return;
        float cx = getPaddingLeft() + width / 2f;
        float cy = getPaddingTop() + half + radius;
        arcBounds.set(cx - radius, cy - radius, cx + radius, cy + radius);
        canvas.drawArc(arcBounds, 180, 180, false, bgArcPaint);
        float fraction = maxValue <= 0 ? 0 : Math.max(0f, Math.min(1f, value / maxValue));
        if (fraction > 0) {
            canvas.drawArc(arcBounds, 180, 180 * fraction, false, arcPaint);
        }
        canvas.drawText(hint.toString(), cx, cy - hintPaint.descent(), hintPaint);
    }
}
