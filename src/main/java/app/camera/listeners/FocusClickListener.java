/*
 * Handles a tap on the camera preview. It focuses on the point ZoomTouchListener stored in
 * zoomLevel and lastSpacing at the last touch-down, moves the focus indicator there, plays a
 * shrinking animation, then hides the indicator.
 */
package app.camera.listeners;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.RelativeLayout;

import com.fentevia.funkeep.function.camera.CameraActivity;

public final class FocusClickListener implements View.OnClickListener {
    public final CameraActivity activity;

    public FocusClickListener(CameraActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // A failed focus request is only logged, so the indicator is still shown.
        try {
            CameraActivity.focusOnPoint(
                this.activity,
                (int) this.activity.zoomLevel,
                (int) this.activity.lastSpacing);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        ViewGroup.MarginLayoutParams layoutParams =
            new RelativeLayout.LayoutParams(this.activity.focusIndexView.getLayoutParams());
        // The margins put the indicator's top-left corner 60 pixels left of and above the touch
        // point, so a tap at (300, 500) places it at (240, 440).
        layoutParams.setMargins(
            (int) this.activity.zoomLevel - 60,
            (int) this.activity.lastSpacing - 60,
            0,
            0);
        this.activity.focusIndexView.setLayoutParams(layoutParams);
        this.activity.focusIndexView.setVisibility(View.VISIBLE);
        // Scales from three times normal size down to normal around the view's own centre (pivot
        // type 1 with 0.5, 0.5).
        Animation scaleAnimation = new ScaleAnimation(
            3.0f,
            1.0f,
            3.0f,
            1.0f,
            1,
            0.5f,
            1,
            0.5f);
        scaleAnimation.setDuration(800L);
        this.activity.focusIndexView.startAnimation(scaleAnimation);

        // After 700 ms the activity's handler sets visibility 4, which is View.INVISIBLE.
        Runnable r = new Runnable() {
            @Override
            public final void run() {
                activity.focusIndexView.setVisibility(4);
            }
        };
        this.activity.resultHandler.postDelayed(r, 700L);
    }
}
