// Stand-in for com.control.mndialoglibrary.view.MProgressWheel (MNProgressHUD's spinning progress wheel).
package com.control.mndialoglibrary.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

public class MProgressWheel extends View {

    private static final float SPIN_DEGREES_PER_SECOND = 230f;
    private static final float BAR_LENGTH = 270f;

    private int barColor = Color.WHITE;
    private int barWidth = 4;
    private int rimColor = 0x44FFFFFF;
    private int rimWidth = 4;

    /** Uptime of the last frame; set with isSpinning to start spinning. */
    public long lastTimeAnimated;
    /** Whether the wheel keeps spinning. */
    public boolean isSpinning;

    private float startAngle;
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint rimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();

    public MProgressWheel(Context context) {
        this(context, null);
    }

    public MProgressWheel(Context context, AttributeSet attrs) {
        super(context, attrs);
        barPaint.setStyle(Paint.Style.STROKE);
        rimPaint.setStyle(Paint.Style.STROKE);
    }

    public void setBarColor(int barColor) {
        this.barColor = barColor;
        invalidate();
    }

    public void setBarWidth(int barWidth) {
        this.barWidth = barWidth;
        invalidate();
    }

    public void setRimColor(int rimColor) {
        this.rimColor = rimColor;
        invalidate();
    }

    public void setRimWidth(int rimWidth) {
        this.rimWidth = rimWidth;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float inset = Math.max(barWidth, rimWidth) / 2f;
        bounds.set(getPaddingLeft() + inset, getPaddingTop() + inset,
                getWidth() - getPaddingRight() - inset, getHeight() - getPaddingBottom() - inset);
        if (rimWidth > 0) {
            rimPaint.setColor(rimColor);
            rimPaint.setStrokeWidth(rimWidth);
            canvas.drawArc(bounds, 360, 360, false, rimPaint);
        }
        barPaint.setColor(barColor);
        barPaint.setStrokeWidth(barWidth);
        if (isSpinning) {
            long now = SystemClock.uptimeMillis();
            long delta = now - lastTimeAnimated;
            lastTimeAnimated = now;
            startAngle = (startAngle + delta * SPIN_DEGREES_PER_SECOND / 1000f) % 360f;
            // The arc keeps a fixed BAR_LENGTH of 270 degrees here, while the library's wheel
            // grows and shrinks its bar between a short length and 270 degrees as it spins.
            canvas.drawArc(bounds, startAngle - 90, BAR_LENGTH, false, barPaint);
            invalidate();
        }
    }
}
