/*
 * Assigns the page-name text and the page toggle to DevicePageHolder from the inflated row,
 * failing if either required id is missing. unbind may run only once; it clears the target
 * reference and both fields.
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

public class DevicePageAdapter$DevicePageHolder_ViewBinding implements Unbinder {
    public DevicePageAdapter.DevicePageHolder target;

    @UiThread
    public DevicePageAdapter$DevicePageHolder_ViewBinding(DevicePageAdapter.DevicePageHolder target, View source) {
        this.target = target;

        target.tvPageName = Utils.findRequiredViewAsType(source, R.id.tv_item_page_show, "field 'tvPageName'", TextView.class);
        target.tbPage = Utils.findRequiredViewAsType(source, R.id.tb_item_page_show, "field 'tbPage'", ToggleButton.class);
    }

    @Override
    @CallSuper
    public final void unbind() {
        DevicePageAdapter.DevicePageHolder target = this.target;
        // Throwing here marks a repeated unbind, since the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvPageName = null;
        target.tbPage = null;
    }
}
