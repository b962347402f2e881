package app.progress;

import com.hein.funtest.R;

/**
 * Layout ids of the progress dialog and toast (R.layout).
 */
public final class LayoutIds {
    public static final int mn_progress_dialog_layout = R.layout.mn_progress_dialog_layout;
    public static final int mn_toast_layout = R.layout.mn_toast_layout;

    private LayoutIds() {
    }
}
