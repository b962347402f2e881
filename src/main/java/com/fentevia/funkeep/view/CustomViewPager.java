/*
 * A ViewPager whose swiping can be switched on and off. While scrollable is false, which is the
 * default, both touch interception and touch handling report the event as unhandled, so dragging
 * never changes the page.
 */
package com.fentevia.funkeep.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

public class CustomViewPager extends ViewPager{
    public boolean scrollable = false;

    public CustomViewPager(@NonNull Context context) {
        super(context);
    }

    public CustomViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false leaves the touch to the child views instead of letting the pager take
        // it.
        if (scrollable){
            return super.onInterceptTouchEvent(ev);
        } else {
            return false;
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent ev) {
        if (scrollable){
            return super.onTouchEvent(ev);
        } else {
            return false;
        }
    }

    /**
     * This takes effect on the next touch event, because both overrides read the field each time.
     * The field is public and can also be set directly.
     */
    public void setScrollable(boolean scrollable) {
        this.scrollable = scrollable;
    }
}
