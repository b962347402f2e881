/*
 * Feeds each animated value of a ValueAnimator into the secondary progress of the dialog's
 * horizontal progress bar; the animator must yield Integer values for the cast to succeed.
 */
package app.progress;

import android.animation.ValueAnimator;

import com.control.mndialoglibrary.MProgressBarDialog;

public final class SecondaryProgressUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    public final MProgressBarDialog dialog;

    public SecondaryProgressUpdateListener(MProgressBarDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        int progress = (int) animation.getAnimatedValue();
        dialog.horizontalProgressBar.setSecondaryProgress(progress);
    }
}
