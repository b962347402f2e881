/*
 * Wheel callbacks for rotation: b passes each delta divided by 42 to j on the crop view, a wraps
 * the image over the crop bounds, and c calls h.
 */
package app.crop;

import com.yalantis.ucrop.UCropActivity;
import com.yalantis.ucrop.view.widget.HorizontalProgressWheelView;

public final class WheelRotateListener implements HorizontalProgressWheelView.a_2 {
    public final UCropActivity cropActivity;

    public WheelRotateListener(UCropActivity cropActivity) {
        this.cropActivity = cropActivity;
    }

    @Override
    public void b(float delta) {
        // A delta of 84 is passed as 2.
        this.cropActivity.m.j (delta / 42.0F);
    }

    @Override
    public void a() {
        this.cropActivity.m.setImageToWrapCropBounds(true);
    }

    @Override
    public void c() {
        this.cropActivity.m.h();
    }

}
