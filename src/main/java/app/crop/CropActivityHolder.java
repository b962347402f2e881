/*
 * Keeps a crop activity reference while implementing a7.a_2; it declares no methods.
 */
package app.crop;

import com.yalantis.ucrop.UCropActivity;

public final class CropActivityHolder implements a7.a_2 {
    public final UCropActivity cropActivity;

    public CropActivityHolder(UCropActivity cropActivity) {
        this.cropActivity = cropActivity;
    }
}
