/*
 * Copies the R.id values of the progress dialog and toast layouts into constants of this package,
 * so the progress code names them from here.
 */
package app.progress;

import com.hein.funtest.R;

/**
 * View ids inside the progress dialog and toast layouts (R.id).
 */
public final class ViewIds {
    public static final int dialog_window_background = R.id.dialog_window_background;
    public static final int dialog_view_bg = R.id.dialog_view_bg;
    public static final int progress_wheel = R.id.progress_wheel;
    public static final int tv_show = R.id.tv_show;
    public static final int tvShowToast = R.id.tvShowToast;
    public static final int ivStartShow = R.id.ivStartShow;
    public static final int toastBackgroundView = R.id.toastBackgroundView;

    /**
     * Private, as only the static ids are meant to be used.
     */
    private ViewIds() {
    }
}
