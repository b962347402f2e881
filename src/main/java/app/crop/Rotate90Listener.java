/*
 * On click, passes 90 to j on the activity's crop view m, then wraps the image back over the crop
 * bounds.
 */
package app.crop;

import android.view.View;

import com.yalantis.ucrop.UCropActivity;

public final class Rotate90Listener implements View.OnClickListener {
    public final UCropActivity cropActivity;

    public Rotate90Listener(UCropActivity cropActivity) {
        this.cropActivity = cropActivity;
    }

    @Override
    public void onClick(View v) {
        UCropActivity activity = cropActivity;
        activity.m.j (90);
        activity.m.setImageToWrapCropBounds(true);
    }

}
