// Stand-in for the vendored com.control.tabs.AlphaTabView: one tab of an AlphaTabsIndicator. It draws its
// android:contentDescription as the label, fully opaque when selected and faded otherwise.
package com.control.tabs;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

public class AlphaTabView extends View {

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean tabSelected;

    public AlphaTabView(Context context) {
        this(context, null);
    }

    public AlphaTabView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AlphaTabView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // the theme's text colour, so that the label reads in day and night mode
        android.content.res.TypedArray colors = context.obtainStyledAttributes(new int[]{android.R.attr.textColorPrimary});
        textPaint.setColor(colors.getColor(0, Color.BLACK));
        colors.recycle();
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
    }

    public boolean isTabSelected() {
        return tabSelected;
    }

    public void setTabSelected(boolean selected) {
        if (tabSelected != selected) {
            tabSelected = selected;
            invalidate();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int desired = (int) (textPaint.getTextSize() * 3) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(Math.max(desired, getSuggestedMinimumHeight()), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The label comes only from contentDescription and no icon is drawn, while the library's
        // tab takes its text, text colours and normal and selected icons from its own XML
        // attributes.
        CharSequence label = getContentDescription();
        if (label == null || label.length() == 0) return;
        textPaint.setAlpha(tabSelected ? 255 : 128);
        float baseline = getHeight() / 2f - (textPaint.descent() + textPaint.ascent()) / 2f;
        canvas.drawText(label.toString(), getWidth() / 2f, baseline, textPaint);
    }
}
