/*
 * Adds a pull-down header and a load-more footer around the single child inflated from XML.
 * onFinishInflate puts the header at index 0 with zero height and makes the child at index 1 fill
 * the space left over. It then appends the footer. onInterceptTouchEvent takes over the gesture
 * once the child cannot scroll up and the finger has moved down further than the touch slop.
 * onTouchEvent then grows the header by half the drag, and on release either starts a refresh and
 * calls the listener or collapses the header. Refreshing stays off until setup supplies a config.
 */
package com.fentevia.funkeep.view.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Pull-to-refresh layout around one scrolling child: pulling the child down past the header
 * height and releasing calls RefreshListener.refreshData(); stopRefresh() hides the header again.
 * A LoadMoreView footer sits below the child when load-more is enabled.
 */
public class RefreshLoadMoreLayout extends LinearLayout {

    /**
     * Called when the user releases a pull past the threshold.
     */
    public interface RefreshListener {
        void refreshData();
    }

    /**
     * Settings passed to setup().
     */
    public static class Config {
        /**
         * May be null; the release path checks it before calling refreshData.
         */
        public final RefreshListener listener;
        public boolean canRefresh = true;
        public boolean canLoadMore = false;
        public boolean autoLoadMore = false;
        public String tag;
        /**
         * SimpleDateFormat pattern for the last refresh time. The time is shown next to the state
         * mark only when showLastTime is true and at least one refresh has ended.
         */
        public String timeFormat = "yyyy-MM-dd HH:mm:ss";
        public boolean showLastTime = false;

        public Config(RefreshListener listener) {
            this.listener = listener;
        }
    }

    /**
     * Header with the refresh state and, if enabled, the last refresh time.
     */
    public static class RefreshHeader extends TextView {
        public static final int STATE_NORMAL = 0;
        public static final int STATE_PULL = 1;
        public static final int STATE_RELEASE = 2;
        public static final int STATE_REFRESHING = 3;
        public static final int STATE_COMPLETE = 4;

        /**
         * Changed by the layout's touch handling and by stopRefresh; RefreshHeader never changes
         * it itself.
         */
        public int state = STATE_NORMAL;

        public RefreshHeader(Context context) {
            super(context);
            setGravity(Gravity.CENTER);
        }
    }

    public Config config;
    public RefreshHeader refreshHeader;
    public LoadMoreView loadMoreView;
    /**
     * Fifty-six dp in pixels, so 112 px at density 2.0. Pulling the header to this height arms a
     * refresh, and the header stays at this height while refreshing.
     */
    private final int headerHeight;
    /**
     * The system's minimum movement before a gesture counts as a drag; a smaller downward move
     * leaves the touch with the child.
     */
    private final int touchSlop;
    private float downY;
    private boolean dragging;
    /**
     * Zero until the first stopRefresh; updateHeaderText shows no time while it is zero.
     */
    private long lastRefreshTime;

    public RefreshLoadMoreLayout(Context context) {
        this(context, null);
    }

    public RefreshLoadMoreLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        headerHeight = (int) (56 * context.getResources().getDisplayMetrics().density);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        refreshHeader = new RefreshHeader(context);
        loadMoreView = new LoadMoreView(context);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Inserted after inflation so it sits above the XML child. Its zero height keeps it out of
        // sight until a pull.
        addView(refreshHeader, 0, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        // The scrolling child takes the remaining height.
        if (getChildCount() > 1) {
            View content = getChildAt(1);
            LayoutParams params = (LayoutParams) content.getLayoutParams();
            params.height = 0;
            params.weight = 1;
            content.setLayoutParams(params);
        }
        addView(loadMoreView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setup(Config config) {
        this.config = config;
        // Resets the footer to its hidden normal state for each new config.
        loadMoreView.setState(LoadMoreView.STATE_NORMAL);
    }

    public boolean isRefreshEnabled() {
        return config != null && config.canRefresh;
    }

    public boolean isLoadMoreEnabled() {
        return config != null && config.canLoadMore;
    }

    public void setCanLoadMore(boolean canLoadMore) {
        // Ignored before setup, since there is no config yet to hold the flag.
        if (config != null) {
            config.canLoadMore = canLoadMore;
        }
    }

    /**
     * Ends a refresh: the header is hidden and the time of this refresh is kept for the next
     * pull.
     */
    public void stopRefresh() {
        refreshHeader.state = RefreshHeader.STATE_COMPLETE;
        lastRefreshTime = System.currentTimeMillis();
        setHeaderHeight(0);
        // Ending in STATE_NORMAL matters: onInterceptTouchEvent turns every gesture away while the
        // state is STATE_REFRESHING, so without stopRefresh no further pull can start.
        refreshHeader.state = RefreshHeader.STATE_NORMAL;
    }

    private View content() {
        return getChildCount() > 1 ? getChildAt(1) : null;
    }

    private void setHeaderHeight(int height) {
        ViewGroup.LayoutParams params = refreshHeader.getLayoutParams();
        if (params != null) {
            // A drag back above its starting point gives a negative height, which is clamped to 0.
            // Nothing is done while the header has no layout params, which is the case before
            // onFinishInflate adds it.
            params.height = Math.max(0, height);
            refreshHeader.setLayoutParams(params);
        }
    }

    private void updateHeaderText() {
        // Refreshing shows a busy mark; STATE_RELEASE shows one arrow, and every other state the
        // opposite arrow.
        String text = refreshHeader.state == RefreshHeader.STATE_REFRESHING ? "..."
                : refreshHeader.state == RefreshHeader.STATE_RELEASE ? "\u2191" : "\u2193";
        if (config != null && config.showLastTime && lastRefreshTime > 0) {
            // Formatted with the default locale, and a new formatter is built on each update.
            text = text + "  " + new SimpleDateFormat(config.timeFormat, Locale.getDefault()).format(new Date(lastRefreshTime));
        }
        refreshHeader.setText(text);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Before setup, or during a refresh, every gesture is left to the child.
        if (!isRefreshEnabled() || refreshHeader.state == RefreshHeader.STATE_REFRESHING) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                View content = content();
                // canScrollVertically(-1) is false once the child cannot scroll further up, which
                // means its content is at the top.
                boolean atTop = content == null || !content.canScrollVertically(-1);
                // For example, with downY 100 and a touchSlop of 16, the first move below y 116
                // starts the drag.
                if (atTop && ev.getY() - downY > touchSlop) {
                    dragging = true;
                    // Returning true sends the rest of the gesture to onTouchEvent; the child
                    // receives ACTION_CANCEL.
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // dragging is set only by interception, so touches that were not taken from the child get
        // plain LinearLayout handling.
        if (!dragging) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE: {
                // Half of the finger movement pulls the header.
                int height = (int) ((event.getY() - downY) / 2);
                setHeaderHeight(height);
                refreshHeader.state = height >= headerHeight ? RefreshHeader.STATE_RELEASE : RefreshHeader.STATE_PULL;
                updateHeaderText();
                return true;
            }
            case MotionEvent.ACTION_UP:
            // A cancelled gesture is handled like a release, so a pull already past the threshold
            // still starts a refresh.
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                if (refreshHeader.state == RefreshHeader.STATE_RELEASE) {
                    refreshHeader.state = RefreshHeader.STATE_REFRESHING;
                    // While refreshing, the header is held at exactly headerHeight, however far it
                    // was pulled.
                    setHeaderHeight(headerHeight);
                    updateHeaderText();
                    if (config != null && config.listener != null) {
                        // Called on the UI thread from the touch event; the header keeps showing
                        // the busy mark until stopRefresh is called.
                        config.listener.refreshData();
                    }
                } else {
                    refreshHeader.state = RefreshHeader.STATE_NORMAL;
                    setHeaderHeight(0);
                }
                return true;
            default:
                // Other actions during a drag are consumed, so nothing else acts on them.
                return true;
        }
    }
}
