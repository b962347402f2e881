/*
 * On click, passes the negated current angle of the activity's crop view to j, then wraps the
 * image back over the crop bounds.
 */
package app.crop;

import android.view.View;

import com.yalantis.ucrop.UCropActivity;

public final class RotateLeftListener implements View.OnClickListener {

    public final UCropActivity cropActivity;

    public RotateLeftListener(UCropActivity cropActivity) {
        this.cropActivity = cropActivity;
    }

    @Override
    public void onClick(View v) {
        UCropActivity cropActivity = this.cropActivity;
        // A current angle of 30 is passed as -30.
        cropActivity.m.j (-this.cropActivity.m.getCurrentAngle());
        cropActivity.m.setImageToWrapCropBounds(true);
    }

}
