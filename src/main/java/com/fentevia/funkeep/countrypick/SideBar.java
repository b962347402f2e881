/*
 * A letter index drawn as a vertical column. onDraw splits the view height into equal rows, one
 * per entry in indexes, and onTouchEvent maps the finger's y to the same rows. The listener gets
 * onLetterChange only when the touched row changes, and gets onReset when the finger lifts or the
 * gesture is cancelled. The selected field holds the last reported row between these calls.
 */
package com.fentevia.funkeep.countrypick;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Vertical letter index (A-Z by default). Touching or sliding over it reports the letter under the
 * finger; lifting the finger reports onReset.
 */
public class SideBar extends View {
    public final List<String> indexes = new ArrayList<>(Arrays.asList(
            "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"));
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnLetterChangeListener onLetterChangeListener;
    /**
     * -1 means no row has been reported, so the first touch always fires onLetterChange.
     */
    private int selected = -1;

    public interface OnLetterChangeListener {
        void onLetterChange(String letter);

        void onReset();
    }

    public SideBar(Context context) {
        this(context, null);
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.GRAY);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
    }

    public void addIndex(String index, int position) {
        // position must lie between 0 and the list size, or ArrayList.add throws; invalidate
        // redraws with the new row count.
        indexes.add(position, index);
        invalidate();
    }

    public void setOnLetterChangeListener(OnLetterChangeListener listener) {
        this.onLetterChangeListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width is two text sizes plus padding: at 12sp on a density-3 screen the text size is
        // 36px, which gives 72px before padding.
        int width = (int) (paint.getTextSize() * 2) + getPaddingLeft() + getPaddingRight();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (indexes.isEmpty()) {
            return;
        }
        float itemHeight = (float) getHeight() / indexes.size();
        float x = getWidth() / 2f;
        for (int i = 0; i < indexes.size(); i++) {
            // Subtracting half of descent plus ascent (ascent is negative) moves the baseline so
            // the glyph sits centred in its row. With height 520 and 26 letters, each row is 20px
            // and row 0 is centred at y 10.
            float y = itemHeight * i + itemHeight / 2 - (paint.descent() + paint.ascent()) / 2;
            canvas.drawText(indexes.get(i), x, y, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (indexes.isEmpty()) {
            return false;
        }
        // Example: y 255 in a 520px view with 26 entries gives 12.75, which truncates to 12, the
        // letter M.
        int index = (int) (event.getY() / getHeight() * indexes.size());
        // Clamping keeps a finger dragged above or below the view on the first or last entry.
        index = Math.max(0, Math.min(indexes.size() - 1, index));
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                if (index != selected) {
                    selected = index;
                    if (onLetterChangeListener != null) {
                        onLetterChangeListener.onLetterChange(indexes.get(index));
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Clearing selected lets the next touch on the same letter report it again.
                selected = -1;
                if (onLetterChangeListener != null) {
                    onLetterChangeListener.onReset();
                }
                return true;
            default:
                return true;
        }
    }
}
