/*
 * Connects the seven view fields of a DetailsBOAdapter.OxgenHolder to views found by id inside one
 * row view, and clears them again on unbind. The constructor does every lookup at once, so a
 * missing or wrongly typed view fails when the holder is built rather than later when a field is
 * read. The null state of target records whether unbind has already run.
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

public class DetailsBOAdapter$OxgenHolder_ViewBinding implements Unbinder {
    /**
     * Holder being filled. It is set by the constructor and nulled by unbind, which uses that null
     * to detect a second call.
     */
    public DetailsBOAdapter.OxgenHolder target;

    @UiThread
    public DetailsBOAdapter$OxgenHolder_ViewBinding(DetailsBOAdapter.OxgenHolder oxgenHolder, View view) {
        this.target = oxgenHolder;
        // The description string only goes into the library's exception message when the id is
        // absent from view, or when the found view is not of the given class. The last three
        // fields stay plain View.
        oxgenHolder.tvDate = Utils.findRequiredViewAsType(view, R.id.tv_detail_bp_item_date, "field 'tvDate'", TextView.class);
        oxgenHolder.tvValue = Utils.findRequiredViewAsType(view, R.id.tv_detail_bp_item_value, "field 'tvValue'", TextView.class);
        oxgenHolder.tvUnit = Utils.findRequiredViewAsType(view, R.id.tv_detail_bp_item_unit, "field 'tvUnit'", TextView.class);
        oxgenHolder.imgIcon = Utils.findRequiredViewAsType(view, R.id.img_details_health_icon, "field 'imgIcon'", ImageView.class);
        oxgenHolder.viewlinwraphr = Utils.findRequiredView(view, R.id.view_lin_wrap_hr, "field 'viewlinwraphr'");
        oxgenHolder.viewlinmatchhr = Utils.findRequiredView(view, R.id.view_lin_match_hr, "field 'viewlinmatchhr'");
        oxgenHolder.viewpositionhr = Utils.findRequiredView(view, R.id.view_position_hr, "field 'viewpositionhr'");
    }

    @Override
    @CallSuper
    public final void unbind() {
        // Target is cleared before the fields, so a repeated unbind reaches the null check and
        // throws instead of running again.
        DetailsBOAdapter.OxgenHolder oxgenHolder = this.target;
        if (oxgenHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        oxgenHolder.tvDate = null;
        oxgenHolder.tvValue = null;
        oxgenHolder.tvUnit = null;
        oxgenHolder.imgIcon = null;
        oxgenHolder.viewlinwraphr = null;
        oxgenHolder.viewlinmatchhr = null;
        oxgenHolder.viewpositionhr = null;
    }
}
