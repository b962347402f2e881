/*
 * Wheel callbacks for zoom around the centre of the crop view's rectangle p. Each delta is scaled
 * by the max-to-min scale span over 15000: with max 10, min 1 and delta 150, the scale grows by
 * 150*9/15000=0.09. A positive delta passes the new absolute scale to l; a negative one passes a
 * ratio to k. a wraps the image over the crop bounds, and c calls h.
 */
package app.crop;

import com.yalantis.ucrop.UCropActivity;
import com.yalantis.ucrop.view.widget.HorizontalProgressWheelView;

public final class WheelScaleListener implements HorizontalProgressWheelView.a_2 {
    public final UCropActivity cropActivity;

    public WheelScaleListener(UCropActivity cropActivity) {
        this.cropActivity = cropActivity;
    }

    @Override
    public void b(float delta) {
        if(delta > 0.0F) {
            this.cropActivity.m.l(this.cropActivity.m.getCurrentScale() + delta * ((this.cropActivity.m.getMaxScale() - this.cropActivity.m.getMinScale()) / 15000.0F), this.cropActivity.m.p.centerX(), this.cropActivity.m.p.centerY());
        } else {
            float scale = this.cropActivity.m.getCurrentScale() + delta * ((this.cropActivity.m.getMaxScale() - this.cropActivity.m.getMinScale()) / 15000.0F);
            // Never zoom out below the minimum scale
            if(scale >= this.cropActivity.m.getMinScale()) {
                // k gets the ratio, not the target: current 2, span 9 and delta -1000 give
                // 2-0.6=1.4, so 0.7 is passed.
                this.cropActivity.m.k(scale / this.cropActivity.m.getCurrentScale(), this.cropActivity.m.p.centerX(), this.cropActivity.m.p.centerY());
            }
        }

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
