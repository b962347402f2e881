/*
 * Finds the address text, name text and signal image of a device row by id and stores them in a
 * ConnectDeviceAdapter.DevicesHolder. unbind sets those three fields back to null and drops
 * target, so a second call fails rather than clearing twice.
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

public class ConnectDeviceAdapter$DevicesHolder_ViewBinding implements Unbinder {
    public ConnectDeviceAdapter.DevicesHolder target;

    @UiThread
    public ConnectDeviceAdapter$DevicesHolder_ViewBinding(ConnectDeviceAdapter.DevicesHolder target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException if the id is absent from source or the view has
        // another type; the quoted field name goes into the message.
        target.tvDeviceAddress = Utils.findRequiredViewAsType(source, R.id.tv_connect_item_address, "field 'tvDeviceAddress'", TextView.class);
        target.tvDeviceName = Utils.findRequiredViewAsType(source, R.id.tv_connect_item_name, "field 'tvDeviceName'", TextView.class);
        target.imgDeviceRssi = Utils.findRequiredViewAsType(source, R.id.img_connect_item_rssi, "field 'imgDeviceRssi'", ImageView.class);
    }

    @Override
    @CallSuper
    public final void unbind() {
        ConnectDeviceAdapter.DevicesHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvDeviceAddress = null;
        target.tvDeviceName = null;
        target.imgDeviceRssi = null;
    }
}
