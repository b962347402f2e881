/*
 * Feeds each animated value of a ValueAnimator into the primary progress of the dialog's
 * horizontal progress bar; the cast needs the animator to yield Integer values, such as one built
 * with ValueAnimator.ofInt.
 */
package app.progress;

import android.animation.ValueAnimator;

import com.control.mndialoglibrary.MProgressBarDialog;

public final class ProgressUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    public final MProgressBarDialog dialog;

    public ProgressUpdateListener(MProgressBarDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        int progress = (int) animation.getAnimatedValue();
        dialog.horizontalProgressBar.setProgress(progress);
    }
}
