package app.progress;

import com.hein.funtest.R;

/**
 * Style ids of the progress dialog (R.style).
 */
public final class StyleIds {
    public static final int MNCustomDialog = R.style.MNCustomDialog;

    private StyleIds() {
    }
}
