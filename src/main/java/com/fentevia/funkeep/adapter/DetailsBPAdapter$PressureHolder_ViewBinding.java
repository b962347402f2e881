/*
 * Assigns the seven view fields of a DetailsBPAdapter.PressureHolder from views looked up by id in
 * one row view, and nulls them on unbind. All lookups happen in the constructor, so a layout
 * missing any id, or holding a view of the wrong class, fails immediately. Calling unbind a second
 * time on the same instance throws.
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

public class DetailsBPAdapter$PressureHolder_ViewBinding implements Unbinder {
    /**
     * Holder whose fields are being bound. A null value here tells unbind that the bindings were
     * already cleared.
     */
    public DetailsBPAdapter.PressureHolder target;

    @UiThread
    public DetailsBPAdapter$PressureHolder_ViewBinding(DetailsBPAdapter.PressureHolder pressureHolder, View view) {
        this.target = pressureHolder;
        // The quoted field description appears only in the library's exception message, raised
        // when the id is not found under view or the view cannot be cast to TextView.
        pressureHolder.tvDate = Utils.findRequiredViewAsType(view, R.id.tv_detail_bp_item_date, "field 'tvDate'", TextView.class);
        pressureHolder.tvValue = Utils.findRequiredViewAsType(view, R.id.tv_detail_bp_item_value, "field 'tvValue'", TextView.class);
        pressureHolder.tvUnit = Utils.findRequiredViewAsType(view, R.id.tv_detail_bp_item_unit, "field 'tvUnit'", TextView.class);
        pressureHolder.imgIcon = Utils.findRequiredViewAsType(view, R.id.img_details_health_icon, "field 'imgIcon'", ImageView.class);
        // These three use the untyped lookup, matching their plain View field types.
        pressureHolder.viewlinwraphr = Utils.findRequiredView(view, R.id.view_lin_wrap_hr, "field 'viewlinwraphr'");
        pressureHolder.viewlinmatchhr = Utils.findRequiredView(view, R.id.view_lin_match_hr, "field 'viewlinmatchhr'");
        pressureHolder.viewpositionhr = Utils.findRequiredView(view, R.id.view_position_hr, "field 'viewpositionhr'");
    }

    @Override
    @CallSuper
    public final void unbind() {
        // Reading target into a local, then nulling target before the fields, is what makes a
        // repeated call fail at the null check.
        DetailsBPAdapter.PressureHolder pressureHolder = this.target;
        if (pressureHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        pressureHolder.tvDate = null;
        pressureHolder.tvValue = null;
        pressureHolder.tvUnit = null;
        pressureHolder.imgIcon = null;
        pressureHolder.viewlinwraphr = null;
        pressureHolder.viewlinmatchhr = null;
        pressureHolder.viewpositionhr = null;
    }
}
