/*
 * Binds the fragment's empty-state layout, alarm list and add button, and routes add-button clicks
 * through OnViewClickListener to onViewClick. unbind clears the fields and detaches that click
 * listener.
 */
package com.fentevia.funkeep.function.alarm;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hein.funtest.R;

public class AlarmFragment_ViewBinding implements Unbinder {
  public AlarmFragment target;

  public View addAlarmView;

  @UiThread
  public AlarmFragment_ViewBinding(final AlarmFragment target, View source) {
    this.target = target;

    target.llNotAlarm = Utils.findRequiredViewAsType(source, R.id.ll_alarm_not, "field 'llNotAlarm'", LinearLayout.class);
    target.rvAlarmClock = Utils.findRequiredViewAsType(source, R.id.rv_alarm_clock, "field 'rvAlarmClock'", RecyclerView.class);
    // The add button is looked up once as a plain View and kept in addAlarmView so unbind can
    // remove its click listener later.
    View view = Utils.findRequiredView(source, R.id.bt_alarm_add, "field 'btAddAlarm' and method 'onViewClick'");
    target.btAddAlarm = Utils.castView(view, R.id.bt_alarm_add, "field 'btAddAlarm'", TextView.class);
    addAlarmView = view;
    view.setOnClickListener(new OnViewClickListener(target));
  }

  @Override
  @CallSuper
  public final void unbind() {
    AlarmFragment target = this.target;
    // Calling unbind a second time fails here because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llNotAlarm = null;
    target.rvAlarmClock = null;
    target.btAddAlarm = null;

    addAlarmView.setOnClickListener(null);
    addAlarmView = null;
  }
}
