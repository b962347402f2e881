/*
 * Same tap handling as the activity listener, but for the crop fragment: the crop view comes from
 * h and the selectable option views from list p. The tapped ViewGroup's first child must be an
 * AspectRatioTextView. Its d becomes the target ratio, and the image is then wrapped back over the
 * crop bounds.
 */
package app.crop;

import android.view.View;
import android.view.ViewGroup;

import com.yalantis.ucrop.UCropFragment;
import com.yalantis.ucrop.view.CropImageView;
import com.yalantis.ucrop.view.widget.AspectRatioTextView;

import java.util.Iterator;

public final class AspectRatioFragmentClickListener implements View.OnClickListener {
    public final UCropFragment cropFragment;

    public AspectRatioFragmentClickListener(UCropFragment cropFragment) {
        this.cropFragment = cropFragment;
    }

    @Override
    public void onClick(View v) {
        UCropFragment cropFragment = this.cropFragment;
        CropImageView cropImageView = cropFragment.h;
        AspectRatioTextView item = (AspectRatioTextView) ((ViewGroup) v).getChildAt(0);
        float firstValue;
        float secondValue;
        if(v.isSelected()) {
            // A d of zero keeps the fields; otherwise f=16, g=9 becomes f=9, g=16 and
            // d=9/16=0.5625.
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
        // Selection only changes for a newly tapped option, and every other view in p is cleared.
        if(!v.isSelected()) {
            Iterator iterator = this.cropFragment.p.iterator();

            while(iterator.hasNext()) {
                ViewGroup aspectRatioView = (ViewGroup)iterator.next();
                boolean selected = aspectRatioView == v;
                aspectRatioView.setSelected(selected);
            }
        }

    }

}
