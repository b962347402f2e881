/*
 * Fills a heart-rate style row holder's view fields from an inflated item view and clears them
 * again. The constructor looks up each required view by id inside the source view and stores it on
 * the target holder. unbind then drops the holder reference and nulls every field it set, so the
 * holder no longer keeps those views.
 */
package com.fentevia.funkeep.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hein.funtest.R;

public class DetailsTempAdapter$HeartRateHolder_ViewBinding implements Unbinder {
    public DetailsTempAdapter.HeartRateHolder target;

    @UiThread
    public DetailsTempAdapter$HeartRateHolder_ViewBinding(DetailsTempAdapter.HeartRateHolder target, View source) {
        this.target = target;

        // Each lookup is required: findRequiredViewAsType fails while the binding is built if the
        // id is absent from the layout or the view has another type, and the quoted field name
        // appears in that error.
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_detail_bp_item_date, "field 'tvDate'", TextView.class);
        target.tvValue = Utils.findRequiredViewAsType(source, R.id.tv_detail_bp_item_value, "field 'tvValue'", TextView.class);
        target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_detail_bp_item_unit, "field 'tvUnit'", TextView.class);
        target.tvSufaceValue = Utils.findRequiredViewAsType(source, R.id.tv_detail_suface_bp_item_value, "field 'tvSufaceValue'", TextView.class);
        target.tvSufaceUnit = Utils.findRequiredViewAsType(source, R.id.tv_detail_suface_bp_item_unit, "field 'tvSufaceUnit'", TextView.class);
        target.imgIcon = Utils.findRequiredViewAsType(source, R.id.img_details_health_icon, "field 'imgIcon'", ImageView.class);
        target.viewlinwraphr = Utils.findRequiredView(source, R.id.view_lin_wrap_hr, "field 'viewlinwraphr'");
        target.viewlinmatchhr = Utils.findRequiredView(source, R.id.view_lin_match_hr, "field 'viewlinmatchhr'");
        target.viewpositionhr = Utils.findRequiredView(source, R.id.view_position_hr, "field 'viewpositionhr'");
    }

    @Override
    @CallSuper
    public final void unbind() {
        DetailsTempAdapter.HeartRateHolder target = this.target;
        // A second unbind finds target already null and throws, so unbind may be called only once
        // per binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvDate = null;
        target.tvValue = null;
        target.tvUnit = null;
        target.tvSufaceValue = null;
        target.tvSufaceUnit = null;
        target.imgIcon = null;
        target.viewlinwraphr = null;
        target.viewlinmatchhr = null;
        target.viewpositionhr = null;
    }
}
