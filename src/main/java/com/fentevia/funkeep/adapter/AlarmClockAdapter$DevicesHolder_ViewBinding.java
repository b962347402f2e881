/*
 * Puts the three views of an alarm row into an AlarmClockAdapter.DevicesHolder by looking each up
 * by id in the row view. The constructor fills the holder's fields, and unbind empties them again.
 * unbind can succeed only once, because it clears target first and fails on any later call.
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

public class AlarmClockAdapter$DevicesHolder_ViewBinding implements Unbinder {
    public AlarmClockAdapter.DevicesHolder target;

    @UiThread
    public AlarmClockAdapter$DevicesHolder_ViewBinding(AlarmClockAdapter.DevicesHolder target, View source) {
        this.target = target;

        // If an id is missing from source or holds another view type, the lookup throws, and the
        // quoted field name goes into the error message.
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_alarm_item_time, "field 'tvTime'", TextView.class);
        target.tvRepeat = Utils.findRequiredViewAsType(source, R.id.tv_alarm_item_repeat, "field 'tvRepeat'", TextView.class);
        target.tbEnable = Utils.findRequiredViewAsType(source, R.id.tb_alarm_item_enable, "field 'tbEnable'", ToggleButton.class);
    }

    @Override
    @CallSuper
    public final void unbind() {
        AlarmClockAdapter.DevicesHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTime = null;
        target.tvRepeat = null;
        target.tbEnable = null;
    }
}
