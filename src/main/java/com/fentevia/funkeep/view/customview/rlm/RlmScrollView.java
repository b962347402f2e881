/*
 * Extends ScrollView so that each vertical scroll change is passed to every listener in the public
 * scrollListeners list. Callers add OnScrollListener objects to that list directly.
 * onScrollChanged lets the base class handle the change first and then calls each listener with
 * the new and old Y offsets.
 */
package com.fentevia.funkeep.view.customview.rlm;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

import java.util.ArrayList;

public class RlmScrollView extends ScrollView
{
    public interface OnScrollListener
    {
        void onScrolled(int currentY, int oldY);
    }

    // 管理所有滚动监听对象
    public final ArrayList scrollListeners = new ArrayList();

    public RlmScrollView(Context context)
    {
        super(context);
    }

    public RlmScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RlmScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final void onScrollChanged(int x, int y, int oldX, int oldY)
    {
        super.onScrollChanged(x, y, oldX, oldY);
        // The raw list is cast to OnScrollListener elements, so anything else added to
        // scrollListeners makes this loop throw ClassCastException.
        for (OnScrollListener listener : (ArrayList<OnScrollListener>) scrollListeners) {
            listener.onScrolled(y, oldY);
        }
    }
}
