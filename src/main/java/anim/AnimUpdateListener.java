package anim;

import android.animation.ValueAnimator;

import com.control.circleprogress.CircleProgress;

/**
 * Drives CircleProgress.setValue's animation: each frame stores the arc fraction, derives the
 * shown value from it and redraws.
 */
public final class AnimUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final CircleProgress circleProgress;

    public AnimUpdateListener(CircleProgress circleProgress) {
        this.circleProgress = circleProgress;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The animator is built with ofFloat, so the animated value is a Float fraction.
        CircleProgress view = circleProgress;
        view.progress = (float) animation.getAnimatedValue();
        view.value = view.progress * view.maxValue;
        view.invalidate();
    }
}
