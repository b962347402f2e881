/*
 * Handles a tap on an aspect ratio option in the crop activity, where the tapped view must be a
 * ViewGroup whose first child is an AspectRatioTextView. Tapping an unselected option applies its
 * d as the target ratio of the activity's crop view and makes it the one selected view in list u.
 * Tapping the selected option first swaps its f and g, then reapplies the new d.
 */
package app.crop;

import android.view.View;
import android.view.ViewGroup;

import com.yalantis.ucrop.UCropActivity;
import com.yalantis.ucrop.view.CropImageView;
import com.yalantis.ucrop.view.widget.AspectRatioTextView;

import java.util.Iterator;

public final class AspectRatioClickListener implements View.OnClickListener {
    public final UCropActivity cropActivity;

    public AspectRatioClickListener(UCropActivity cropActivity) {
        this.cropActivity = cropActivity;
    }

    @Override
    public void onClick(View v) {
        UCropActivity cropActivity = this.cropActivity;
        CropImageView cropImageView = cropActivity.m;
        AspectRatioTextView item = (AspectRatioTextView) ((ViewGroup) v).getChildAt(0);
        float firstValue;
        float secondValue;
        if(v.isSelected()) {
            // A d of zero skips the swap; otherwise f=4, g=3 becomes f=3, g=4 with d=3/4=0.75, so
            // d ends as the new f over the new g.
            if(item.d != 0.0F) {
                firstValue = item.f;
                secondValue = item.g;
                item.g = item.f;
                item.f = secondValue;
                item.d = secondValue / firstValue;
            }

            item.b();
        }

        float aspectRatio = item.d;
        CropImageView imageView = cropImageView;
        cropImageView.setTargetAspectRatio(aspectRatio);
        imageView.setImageToWrapCropBounds(true);
        if(!v.isSelected()) {
            Iterator iterator = this.cropActivity.u.iterator();

            while(iterator.hasNext()) {
                ViewGroup aspectRatioView = (ViewGroup)iterator.next();
                boolean selected = aspectRatioView == v;
                aspectRatioView.setSelected(selected);
            }
        }

    }

}
