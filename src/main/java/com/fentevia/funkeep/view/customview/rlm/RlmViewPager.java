/*
 * Decides for each gesture whether a drag is horizontal or vertical, and hands vertical drags to
 * the parent view so the pager can sit inside a vertically scrolling container. ACTION_DOWN
 * records the raw start point, stops the parent from intercepting and marks the direction as
 * pending. The next ACTION_MOVE with any movement compares the X and Y distances and fixes the
 * direction. Later moves either keep the parent out and page normally, or release the parent and
 * return false. ACTION_UP and ACTION_CANCEL release the parent again.
 */
package com.fentevia.funkeep.view.customview.rlm;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewParent;

import androidx.viewpager.widget.ViewPager;

/**
 * 可以监听滑动方向的，所以ViewPager不会和上下的滚动元素冲突
 */
public class RlmViewPager extends ViewPager
{
    /**
     * Set on every ACTION_DOWN; while true, each ACTION_MOVE recomputes the direction instead of
     * acting on horizontalDrag.
     */
    public boolean directionPending = false;
    /**
     * Direction fixed for the current gesture; equal X and Y distances count as vertical because
     * the comparison is strict.
     */
    public boolean horizontalDrag = false;
    public float deltaX = 0f;
    /**
     * Raw screen coordinates of the gesture's ACTION_DOWN, the origin for both distances.
     */
    public float downX = 0f, downY = 0f;

    public RlmViewPager(Context context) {
        super(context);
    }

    public RlmViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event)
    {
        boolean handled;
        switch (event.getAction())
        {
            case MotionEvent.ACTION_DOWN:
                requestParentDisallowInterceptTouchEvent(true);
                downX = event.getRawX();
                downY = event.getRawY();

                directionPending = true;
                // The base pager still receives the down event, so it can start tracking if the
                // drag later turns out horizontal.
                handled = super.onTouchEvent(event);
                break;

            case MotionEvent.ACTION_MOVE:
                if (!directionPending) {
                    // 如果水平，联动控制父控件不拦截
                    if (horizontalDrag) {
                        requestParentDisallowInterceptTouchEvent(true);
                        return super.onTouchEvent(event);// 正常移动
                    } else {
                        // Once interception is allowed again, the parent can take the following
                        // move events; returning false leaves this move unconsumed.
                        requestParentDisallowInterceptTouchEvent(false);// 交给父控件处理
                        return false;
                    }
                }
                // Raw coordinates keep the distance independent of the pager's own position; e.g.
                // down at (100,200) and move to (130,210) gives 30 > 10, so the drag is
                // horizontal.
                deltaX = Math.abs(event.getRawX() - downX);
                float deltaY = Math.abs(event.getRawY() - downY);
                horizontalDrag = deltaX > deltaY;
                // The direction stays undecided while both deltas are still zero, e.g. a first
                // move of 0 px sideways and 0 px down.
                directionPending = deltaX == 0 && deltaY == 0;
                handled = super.onTouchEvent(event);
                break;

            case MotionEvent.ACTION_UP:
                requestParentDisallowInterceptTouchEvent(false);
                handled = super.onTouchEvent(event);
                break;

            // Falls through into default so the cancel still reaches the base pager.
            case MotionEvent.ACTION_CANCEL:// 此情况不多，所以下沉
                requestParentDisallowInterceptTouchEvent(false);

            default:
                handled = super.onTouchEvent(event);
        }
        return handled;
    }

    /**
     * Null-checked because the view may not be attached to a parent yet.
     */
    public final void requestParentDisallowInterceptTouchEvent(boolean disallowIntercept) {
        ViewParent parent = getParent();
        if (parent != null) {
            parent.requestDisallowInterceptTouchEvent(disallowIntercept);
        }
    }
}
