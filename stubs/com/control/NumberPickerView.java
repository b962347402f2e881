// Stand-in for the vendored com.control.NumberPickerView (a wheel picker over displayed strings;
// p(String[]) is its obfuscated refreshByNewDisplayedValues). The value is the index of the shown item.
package com.control;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

public class NumberPickerView extends View {

    /** Reports value changes made by the user or by setValue. */
    public interface OnValueChangeListener {
        void onValueChange(NumberPickerView picker, int oldVal, int newVal);
    }

    private static final int SHOWN_COUNT = 3;

    private String[] displayedValues = new String[0];
    private int value;
    private OnValueChangeListener onValueChangeListener;

    private final Paint selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint normalPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float lastY;
    private float dragOffset;

    public NumberPickerView(Context context) {
        this(context, null);
    }

    public NumberPickerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NumberPickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float sp = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 1, getResources().getDisplayMetrics());
        selectedPaint.setTextAlign(Paint.Align.CENTER);
        selectedPaint.setTextSize(18 * sp);
        selectedPaint.setColor(Color.BLACK);
        normalPaint.setTextAlign(Paint.Align.CENTER);
        normalPaint.setTextSize(14 * sp);
        normalPaint.setColor(Color.GRAY);
    }

    public int getValue() {
        return value;
    }

    /** Selects the item at index {@code value}, clamped to the displayed values. */
    public void setValue(int value) {
        int max = Math.max(0, displayedValues.length - 1);
        int newValue = Math.max(0, Math.min(value, max));
        int oldValue = this.value;
        this.value = newValue;
        invalidate();
        if (oldValue != newValue && onValueChangeListener != null) {
            onValueChangeListener.onValueChange(this, oldValue, newValue);
        }
    }

    public String[] getDisplayedValues() {
        return displayedValues;
    }

    public void setDisplayedValues(String[] values) {
        this.displayedValues = values == null ? new String[0] : values;
        if (value >= displayedValues.length) {
            value = Math.max(0, displayedValues.length - 1);
        }
        requestLayout();
        invalidate();
    }

    /** Replaces the displayed values and keeps the current value within them. */
    public void p(String[] values) {
        setDisplayedValues(values);
    }

    public void setOnValueChangedListener(OnValueChangeListener listener) {
        this.onValueChangeListener = listener;
    }

    private float itemHeight() {
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        return h > 0 ? h / SHOWN_COUNT : selectedPaint.getTextSize() * 2;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int desiredHeight = (int) (selectedPaint.getTextSize() * 2 * SHOWN_COUNT) + getPaddingTop() + getPaddingBottom();
        int width = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(width, resolveSize(desiredHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (displayedValues.length == 0) return;
        float item = itemHeight();
        float centerX = getWidth() / 2f;
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f + dragOffset;
        for (int i = -SHOWN_COUNT / 2 - 1; i <= SHOWN_COUNT / 2 + 1; i++) {
            int index = value + i;
            if (index < 0 || index >= displayedValues.length) continue;
            Paint paint = i == 0 ? selectedPaint : normalPaint;
            float baseline = centerY + i * item - (paint.descent() + paint.ascent()) / 2f;
            canvas.drawText(String.valueOf(displayedValues[index]), centerX, baseline, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || displayedValues.length == 0) return super.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                dragOffset = 0;
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE: {
                dragOffset += event.getY() - lastY;
                lastY = event.getY();
                float item = itemHeight();
                while (dragOffset >= item / 2 && value > 0) {
                    dragOffset -= item;
                    setValue(value - 1);
                }
                while (dragOffset <= -item / 2 && value < displayedValues.length - 1) {
                    dragOffset += item;
                    setValue(value + 1);
                }
                invalidate();
                return true;
            }
            // When the finger lifts, this stub just drops any partial drag and snaps back to the
            // picked row, with no fling or animation; the library picker keeps scrolling with the
            // release speed and animates onto a row.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragOffset = 0;
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
