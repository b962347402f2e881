/*
 * Looks up the dial row's radio button, edit text and picture by id in the inflated view and
 * stores them on DialHolder. unbind clears the holder reference first, so a second call throws,
 * and then nulls the three fields.
 */
package com.fentevia.funkeep.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hein.funtest.R;

public class DeviceDialAdapter$DialHolder_ViewBinding implements Unbinder {
    public DeviceDialAdapter.DialHolder target;

    @UiThread
    public DeviceDialAdapter$DialHolder_ViewBinding(DeviceDialAdapter.DialHolder target, View source) {
        this.target = target;

        // A missing id, or a view of another type, makes these required lookups fail while the
        // holder is being built.
        target.rbIndex = Utils.findRequiredViewAsType(source, R.id.rb_dial_item_index, "field 'rbIndex'", RadioButton.class);
        target.tvEdit = Utils.findRequiredViewAsType(source, R.id.tv_dial_item_edit, "field 'tvEdit'", TextView.class);
        target.ivPicture = Utils.findRequiredViewAsType(source, R.id.iv_picture, "field 'ivPicture'", ImageView.class);
    }

    @Override
    @CallSuper
    public final void unbind() {
        DeviceDialAdapter.DialHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rbIndex = null;
        target.tvEdit = null;
        target.ivPicture = null;
    }
}
