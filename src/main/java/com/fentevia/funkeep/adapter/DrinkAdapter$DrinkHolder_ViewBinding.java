/*
 * Binds the reminder row's name, time and enable toggle into DrinkHolder by id, failing when a
 * required view is missing or has another type. unbind clears the target before the fields, so
 * calling it twice throws instead of nulling the fields again.
 */
package com.fentevia.funkeep.adapter;

import android.view.View;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hein.funtest.R;

public class DrinkAdapter$DrinkHolder_ViewBinding implements Unbinder {
    public DrinkAdapter.DrinkHolder target;

    @UiThread
    public DrinkAdapter$DrinkHolder_ViewBinding(DrinkAdapter.DrinkHolder target, View source) {
        this.target = target;

        // The quoted field names only label the error message if a lookup fails.
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_item_drink_name, "field 'tvName'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_item_drink_time, "field 'tvTime'", TextView.class);
        target.tbEnable = Utils.findRequiredViewAsType(source, R.id.tb_item_drink, "field 'tbEnable'", ToggleButton.class);
    }

    @Override
    @CallSuper
    public final void unbind() {
        DrinkAdapter.DrinkHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvName = null;
        target.tvTime = null;
        target.tbEnable = null;
    }
}
