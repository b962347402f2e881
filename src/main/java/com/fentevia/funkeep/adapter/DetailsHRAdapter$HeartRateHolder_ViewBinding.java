/*
 * Assigns the seven view fields of a DetailsHRAdapter.HeartRateHolder by looking up ids within one
 * row view, and resets them to null on unbind. Every lookup runs in the constructor, so a layout
 * missing one of these ids, or typing one differently, fails as soon as the binding is created.
 * unbind may be called only once per instance, since the second call throws.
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

public class DetailsHRAdapter$HeartRateHolder_ViewBinding implements Unbinder {
    /**
     * Holder being bound. unbind nulls it and later treats null as meaning the bindings are
     * already cleared.
     */
    public DetailsHRAdapter.HeartRateHolder target;

    @UiThread
    public DetailsHRAdapter$HeartRateHolder_ViewBinding(DetailsHRAdapter.HeartRateHolder heartRateHolder, View view) {
        this.target = heartRateHolder;
        // The quoted text is used only in the exception message when the id is missing under view
        // or the found view is not a TextView.
        heartRateHolder.tvDate = Utils.findRequiredViewAsType(view, R.id.tv_detail_bp_item_date, "field 'tvDate'", TextView.class);
        heartRateHolder.tvValue = Utils.findRequiredViewAsType(view, R.id.tv_detail_bp_item_value, "field 'tvValue'", TextView.class);
        heartRateHolder.tvUnit = Utils.findRequiredViewAsType(view, R.id.tv_detail_bp_item_unit, "field 'tvUnit'", TextView.class);
        heartRateHolder.imgIcon = Utils.findRequiredViewAsType(view, R.id.img_details_health_icon, "field 'imgIcon'", ImageView.class);
        // These three fields are plain View, so the untyped lookup is used and no class check
        // applies.
        heartRateHolder.viewlinwraphr = Utils.findRequiredView(view, R.id.view_lin_wrap_hr, "field 'viewlinwraphr'");
        heartRateHolder.viewlinmatchhr = Utils.findRequiredView(view, R.id.view_lin_match_hr, "field 'viewlinmatchhr'");
        heartRateHolder.viewpositionhr = Utils.findRequiredView(view, R.id.view_position_hr, "field 'viewpositionhr'");
    }

    @Override
    @CallSuper
    public final void unbind() {
        // Nulling target ahead of the fields ensures any further unbind call stops at the null
        // check with IllegalStateException.
        DetailsHRAdapter.HeartRateHolder heartRateHolder = this.target;
        if (heartRateHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        heartRateHolder.tvDate = null;
        heartRateHolder.tvValue = null;
        heartRateHolder.tvUnit = null;
        heartRateHolder.imgIcon = null;
        heartRateHolder.viewlinwraphr = null;
        heartRateHolder.viewlinmatchhr = null;
        heartRateHolder.viewpositionhr = null;
    }
}
