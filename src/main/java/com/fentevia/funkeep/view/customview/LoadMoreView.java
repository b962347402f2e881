/*
 * Shows footer text chosen by setState. Loading, failed and no-more each show their own text and
 * make the view visible. Normal, or any value not listed, clears the text and hides the view. The
 * constructor applies STATE_NORMAL, so a new footer starts hidden.
 */
package com.fentevia.funkeep.view.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

/**
 * Footer of RefreshLoadMoreLayout. state is one of the STATE_* values; loadFailed marks that the
 * last load did not succeed.
 */
public class LoadMoreView extends TextView {
    public static final int STATE_LOADING = 1;
    public static final int STATE_NO_MORE = 2;
    public static final int STATE_FAILED = 3;
    public static final int STATE_NORMAL = 5;

    public int state = STATE_NORMAL;
    public boolean loadFailed = false;

    public LoadMoreView(Context context) {
        this(context, null);
    }

    public LoadMoreView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        // Twelve dp converted to pixels, for example 36 px at density 3.0.
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
        setState(STATE_NORMAL);
    }

    public void setState(int state) {
        this.state = state;
        // Recomputed on every call, so it goes back to false as soon as any state other than
        // STATE_FAILED is set.
        loadFailed = state == STATE_FAILED;
        switch (state) {
            case STATE_LOADING:
                setText("...");
                setVisibility(View.VISIBLE);
                break;
            case STATE_FAILED:
                setText("Load failed");
                setVisibility(View.VISIBLE);
                break;
            case STATE_NO_MORE:
                setText("No more data");
                setVisibility(View.VISIBLE);
                break;
            default:
                setText("");
                setVisibility(View.GONE);
                break;
        }
    }
}
