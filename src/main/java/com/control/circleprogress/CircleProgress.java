/*
 * Draws a circular progress gauge with a background arc, a gradient-filled progress arc, a
 * formatted value with optional unit and hint text, and an optional icon. The constructor reads
 * styled attributes into the fields, builds the paints, then calls setValue, which animates
 * progress from its current fraction to value divided by maxValue. onSizeChanged fills in center,
 * radius, arcRect, the three text baselines and iconRect, and attaches the sweep gradient at the
 * center. onDraw then renders text, arcs and icon from those cached values.
 */
package com.control.circleprogress;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

import anim.AnimUpdateListener;

import util.ViewUtils;

import app.progress.ResIds;
import progress.Styleables;

public class CircleProgress extends View {
    /**
     * Replaced by a new animator on every setValue call, including the one at the end of the
     * constructor.
     */
    public ValueAnimator animator;
    public Context context;

    public Point  center;
    public RectF  arcRect;
    public Rect   iconRect;
    public float  radius;
    /**
     * Baselines for the value, unit and hint text, computed in onSizeChanged from radius and font
     * metrics.
     */
    public float  valueY;
    public float  unitY;
    public float  hintY;

    public Paint      bgArcPaint;
    public Paint      arcPaint;
    public TextPaint  hintPaint;
    public TextPaint  valuePaint;
    public TextPaint  unitPaint;
    public boolean    drawIcon;
    public Paint	   iconPaint;
    public Bitmap     icon;
    public int        iconRes;
    public boolean    drawRoundAngle;
    /**
     * Default progress-arc colors when no arcColors attribute is given; SweepGradient needs at
     * least two entries, which the constructor preserves when it reads the attribute.
     */
    public int[]      gradientColors = {Color.GREEN,Color.YELLOW,Color.RED};
    public CharSequence hint;
    public int        hintColor;
    public float      hintSize;
    public float	   value;
    public float	   maxValue;
    /**
     * Built by ViewUtils.getPrecisionFormat and kept in step with precision by the constructor and
     * setPrecision; updateTextPaintPosition applies it to value.
     */
    public String 	   valueFormat;
    public int 	   precision;
    public int        valueColor;
    public float      valueSize;
    public CharSequence unit;
    public int        unitColor;
    public float      unitSize;

    public float      startAngle;
    public float      sweepAngle;
    public float      arcWidth;
    public int        bgArcColor;
    public float      bgArcWidth;
    /**
     * Fraction of sweepAngle covered by the progress arc; setValue animates from its current
     * value, and updateArcPaintPosition multiplies it by sweepAngle.
     */
    public float      progress;
    public boolean    antiAlias;
    /**
     * Pixel size passed to ViewUtils.resolveMeasure for both dimensions in onMeasure.
     */
    public int        viewSize;

    public long       animTime;

    /**
     * Instantiates a new Circle progress.
     *
     * @param context the context
     * @param attrs   the attrs
     */
    public CircleProgress(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.context = context;
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // Converts 200dp to pixels, with 0.5 added so the int cast rounds; at density 2.0 this is
        // 400.5, giving 400.
        final int DEFAULT_SIZE = (int) (200 * dm.density + 0.5f); // 默认尺寸200dp
        viewSize = DEFAULT_SIZE;

        animator = new ValueAnimator();

        arcRect    = new RectF();
        center 	   = new Point();

        TypedArray a = this.context.obtainStyledAttributes(attrs, Styleables.CircleProgressBar);

        antiAlias  = a.getBoolean(Styleables.CircleProgressBar_antiAlias, true);
        hint       = a.getString(Styleables.CircleProgressBar_hint);
        hintColor  = a.getColor(Styleables.CircleProgressBar_hintColor, Color.BLACK);
        hintSize   = a.getDimension(Styleables.CircleProgressBar_hintSize, 15);
        value      = a.getFloat(Styleables.CircleProgressBar_value, 0);
        maxValue   = a.getFloat(Styleables.CircleProgressBar_maxValue, 100);
        precision  = a.getInt(Styleables.CircleProgressBar_precision, 0);
        valueFormat= ViewUtils.getPrecisionFormat(precision);
        valueColor = a.getColor(Styleables.CircleProgressBar_valueColor, Color.BLACK);
        valueSize  = a.getDimension(Styleables.CircleProgressBar_valueSize, 15);
        unit       = a.getString(Styleables.CircleProgressBar_unit);
        unitColor  = a.getColor(Styleables.CircleProgressBar_unitColor, Color.BLACK);
        unitSize   = a.getDimension(Styleables.CircleProgressBar_unitSize, 30);
        arcWidth   = a.getDimension(Styleables.CircleProgressBar_arcWidth, 15);

        // Degrees clockwise from three o'clock as Canvas measures them; the default 270 starts the
        // gauge at the top, and a 360 sweep makes a full ring.
        startAngle = a.getFloat(Styleables.CircleProgressBar_startAngle, 270);

        sweepAngle = a.getFloat(Styleables.CircleProgressBar_sweepAngle, 360);

        bgArcColor = a.getColor(Styleables.CircleProgressBar_bgArcColor, Color.WHITE);

        bgArcWidth = a.getDimension(Styleables.CircleProgressBar_bgArcWidth, 15);

        // read but not used
        a.getFloat(Styleables.CircleProgressBar_textOffsetPercentInRadius, 0.33F);

        animTime   = a.getInt(Styleables.CircleProgressBar_animTime, 1000);

        drawIcon   = a.getBoolean(Styleables.CircleProgressBar_drawIcon, true);
        iconRes    = a.getResourceId(Styleables.CircleProgressBar_icon, ResIds.progress_icon);

        drawRoundAngle = a.getBoolean(Styleables.CircleProgressBar_drawRoundAngle, true);

        // Zero means the attribute is absent, so gradientColors keeps its default; otherwise the
        // id may name an integer array or a single color.
        int arcColorsResId = a.getResourceId(Styleables.CircleProgressBar_arcColors, 0);
        if (arcColorsResId != 0){
            try {
                int[] colors = getResources().getIntArray(arcColorsResId);
                // An empty array is taken to mean the id is a plain color, which is read and
                // doubled; a one-entry array is also doubled, because SweepGradient needs at least
                // two colors.
                if (colors.length == 0){
                    int color = getResources().getColor(arcColorsResId);
                    gradientColors = new int[] {color,color};
                } else if(colors.length == 1){
                    gradientColors = new int[] {colors[0],colors[0]};
                } else {
                    gradientColors = colors;
                }

            } catch (Resources.NotFoundException e) {
                // Any lookup failure is rethrown as a new NotFoundException with a fixed message,
                // without the original exception attached.
                throw new Resources.NotFoundException("the give resource not found.");
            }

        }
        // Recycled only after every attribute, including arcColors, has been read.
        a.recycle();

        // hint style
        hintPaint = new TextPaint();
        hintPaint.setAntiAlias(antiAlias);
        hintPaint.setTextSize(hintSize);
        hintPaint.setColor(hintColor);
        hintPaint.setTextAlign(Paint.Align.CENTER);

        // value style
        valuePaint = new TextPaint();
        valuePaint.setAntiAlias(antiAlias);
        valuePaint.setTextSize(valueSize);
        valuePaint.setColor(valueColor);
        valuePaint.setTypeface(Typeface.DEFAULT_BOLD);
        valuePaint.setTextAlign(Paint.Align.CENTER);

        // unit style
        unitPaint = new TextPaint();
        unitPaint.setAntiAlias(antiAlias);
        unitPaint.setTextSize(unitSize);
        unitPaint.setColor(unitColor);
        unitPaint.setTextAlign(Paint.Align.CENTER);

        // arc style
        arcPaint = new Paint();
        arcPaint.setAntiAlias(antiAlias);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(arcWidth);
        if (drawRoundAngle) {
            arcPaint.setStrokeCap(Paint.Cap.ROUND);
        } else {
            arcPaint.setStrokeCap(Paint.Cap.SQUARE);
        }

        // background arc style
        bgArcPaint = new Paint();
        bgArcPaint.setAntiAlias(antiAlias);
        bgArcPaint.setColor(bgArcColor);
        bgArcPaint.setStyle(Paint.Style.STROKE);
        bgArcPaint.setStrokeWidth(bgArcWidth);
        if (drawRoundAngle) {
            bgArcPaint.setStrokeCap(Paint.Cap.ROUND);
        } else {
            bgArcPaint.setStrokeCap(Paint.Cap.SQUARE);
        }

        iconPaint = new Paint();
        iconPaint.setAntiAlias(antiAlias);
        // If decoding yields null, onSizeChanged leaves iconRect unset and onDraw skips the icon.
        icon = BitmapFactory.decodeResource(this.context.getResources(), iconRes);

        // The first animation starts from progress 0, its default, and runs toward the attribute
        // value.
        setValue(value);
    }

    /**
     * Sets anim time.
     *
     * @param animTime the anim time
     */
    public void setAnimTime(long animTime) {
        this.animTime = animTime;
    }

    /**
     * Gets anim time.
     *
     * @return the anim time
     */
    public long getAnimTime() {
        return animTime;
    }

    /**
     * Sets gradient colors.
     *
     * @param gradientColors the gradient colors
     */
    public void setGradientColors(int[] gradientColors) {
        this.gradientColors = gradientColors;
        // Uses the current center, which is still (0, 0) before the first onSizeChanged;
        // onSizeChanged rebuilds the shader from gradientColors at the real center, so colors set
        // early still apply.
        SweepGradient sweepGradient = new SweepGradient(center.x, center.y,gradientColors, null);
        arcPaint.setShader(sweepGradient);
    }

    /**
     * Gets gradient colors.
     *
     * @return the gradient colors
     */
    public int[] getGradientColors() {
        return gradientColors;
    }

    /**
     * Gets hint.
     *
     * @return the hint
     */
    public CharSequence getHint() {
        return hint;
    }

    /**
     * Sets hint.
     *
     * @param hint the hint
     */
    public void setHint(CharSequence hint) {
        this.hint = hint;
    }

    /**
     * Gets max value.
     *
     * @return the max value
     */
    public float getMaxValue() {
        return maxValue;
    }

    /**
     * Sets max value.
     *
     * @param maxValue the max value
     */
    public void setMaxValue(float maxValue) {
        // Only stores the bound; progress is not recalculated until the next setValue call.
        this.maxValue = maxValue;
    }

    /**
     * Gets precision.
     *
     * @return the precision
     */
    public int getPrecision() {
        return precision;
    }

    /**
     * Sets precision.
     *
     * @param precision the precision
     */
    public void setPrecision(int precision) {
        this.precision = precision;
        // The format string is rebuilt here because drawing reads valueFormat, not precision.
        this.valueFormat = ViewUtils.getPrecisionFormat(precision);
    }

    /**
     * Gets unit.
     *
     * @return the unit
     */
    public CharSequence getUnit() {
        return unit;
    }

    /**
     * Sets unit.
     *
     * @param unit the unit
     */
    public void setUnit(CharSequence unit) {
        this.unit = unit;
    }

    /**
     * Gets value.
     *
     * @return the value
     */
    public float getValue() {
        return value;
    }

    /**
     * Sets value.
     *
     * @param value the value
     */
    public void setValue(float value) {
        // Raising maxValue caps the target fraction at 1: value 150 with maxValue 100 lifts
        // maxValue to 150 and animates to 1.0. If maxValue and value are both 0, the division is
        // 0/0 and end is NaN.
        if (value > maxValue){
            maxValue = value;
        }
        // Starting from the current progress lets a new value animate onward from the arc's
        // present position.
        float start = progress;
        float end = value / maxValue;
        long animTime = this.animTime;
        animator = ValueAnimator.ofFloat(start,end);
        animator.setDuration(animTime);
        // The listener receives this view; each call creates a new animator and a new listener.
        animator.addUpdateListener(new AnimUpdateListener(this));
        animator.start();
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    // called by onDraw()
    private void updateTextPaintPosition(Canvas canvas) {
        // CENTER text alignment on each paint makes center.x the horizontal middle of each line;
        // the y values are baselines from onSizeChanged.
        canvas.drawText(String.format(valueFormat,value), center.x, valueY, valuePaint);
        if (hint != null)
            canvas.drawText(hint.toString(), center.x, hintY, hintPaint);
        if (unit != null)
            canvas.drawText(unit.toString(), center.x, unitY, unitPaint);
    }

    // called by onDraw()
    private void updateArcPaintPosition(Canvas canvas) {
        canvas.save();

        // Rotating by startAngle puts angle 0 of drawArc, and of the sweep gradient, at the gauge
        // start. With sweepAngle 360 and progress 0.25, sweep is 90: the background arc covers 90
        // to 360 and the progress arc covers 2 to 92 in the rotated frame.
        float sweep = sweepAngle * progress;
        canvas.rotate(startAngle, center.x, center.y);
        canvas.drawArc(arcRect, sweep, sweepAngle - sweep, false, bgArcPaint);
        canvas.drawArc(arcRect, 2, sweep, false, arcPaint);

        // Restoring undoes the rotation before onDraw draws the icon.
        canvas.restore();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Text is drawn first, so arcs paint over it where they overlap, and the icon goes on top
        // of both.
        updateTextPaintPosition(canvas);
        updateArcPaintPosition(canvas);

        // iconRect is built in onSizeChanged only when icon is non-null, so the icon check also
        // guards it.
        if (icon != null && drawIcon)
            canvas.drawBitmap(icon, null, iconRect, iconPaint);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Both dimensions fall back to viewSize through ViewUtils.resolveMeasure, replacing what
        // super.onMeasure set.
        int width = ViewUtils.resolveMeasure(widthMeasureSpec, viewSize);

        int height = ViewUtils.resolveMeasure(heightMeasureSpec, viewSize);

        setMeasuredDimension(width, height);
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // The wider stroke sets the inset, so neither arc is clipped. With w = h = 600, no padding
        // and a stroke of 15, radius is (600 - 30) / 2 = 285 by int division.
        float arcWidth = Math.max(this.arcWidth, bgArcWidth);

        radius = (Math.min(w - getPaddingLeft() - getPaddingRight() - 2 * (int)arcWidth,
                h - getPaddingTop() - getPaddingBottom() - 2 * (int)arcWidth) / 2);

        center.x = w / 2;
        center.y = h / 2;

        // Strokes are centred on the path, so pushing each edge out by half a stroke puts the
        // outer edge at the padding: left is 300 - 285 - 7.5 = 7.5, and the stroke reaches 0.
        arcRect.left = w / 2 - radius - arcWidth / 2;
        arcRect.top = h / 2 - radius - arcWidth / 2;
        arcRect.right = w / 2 + radius + arcWidth / 2;
        arcRect.bottom = h / 2 + radius + arcWidth / 2;



        Paint.FontMetrics fontMetrics = valuePaint.getFontMetrics();
        // Adding half of ascent height minus descent centres the glyphs on center.y; an ascent of
        // -40 and a descent of 10 move the baseline down by 15.
        valueY = center.y + (Math.abs(fontMetrics.ascent) - fontMetrics.descent) / 2;

        // fixed pixel offsets between the text lines
        float skew = 63;
        // Places the unit near the bottom of the circle: radius 285 and valueY 315 give 537, then
        // the unit's full ascent-minus-descent height is subtracted, since /2*2 cancels out.
        unitY = valueY + radius - skew;
        fontMetrics = unitPaint.getFontMetrics();
        unitY -= (Math.abs(fontMetrics.ascent) - fontMetrics.descent) / 2 * 2;

        skew = 36;
        // The hint baseline is 36 pixels above the unit baseline, then raised by the hint's own
        // ascent-minus-descent height.
        hintY = unitY - skew;
        fontMetrics = hintPaint.getFontMetrics();
        hintY -= (Math.abs(fontMetrics.ascent) - fontMetrics.descent) / 2 * 2;

        // icon's left,top,right and bottom
        if (icon != null) {
            float iconWidth = icon.getWidth();
            float iconHeight = icon.getHeight();
            // limit is the space above the top half of the value text; a taller icon has its
            // height cut to limit while its width stays the same, so the bitmap is stretched into
            // iconRect.
            float limit = center.y;
            fontMetrics = valuePaint.getFontMetrics();
            limit -= (Math.abs(fontMetrics.ascent) - fontMetrics.descent) / 2;
            if (limit < iconHeight)
                iconHeight = limit;

            // Centres the icon halfway between the circle's center and its top: with center.y 300,
            // radius 285 and an icon 40 tall, iconTop is 137.5, which the cast truncates to 137.
            float iconTop    = center.y - radius / 2 - iconHeight / 2;

            iconRect = new Rect((int)(center.x-iconWidth/2), (int)iconTop, (int)(center.x+iconWidth/2), (int)(iconTop+iconHeight));
        }

        // Rebuilt on every size change because a SweepGradient is fixed to the center it was
        // created with.
        SweepGradient sweepGradient = new SweepGradient(center.x, center.y,gradientColors, null);
        arcPaint.setShader(sweepGradient);
    }
}
