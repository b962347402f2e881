/*
 * Wires TestActivity's @BindView fields and click handlers to the inflated layout, and later
 * undoes that wiring. The constructor looks up each view in source, casts it and stores it in the
 * activity. For every clickable button it also keeps the view locally and installs a listener
 * class that forwards to onViewClick. unbind reverses this: it nulls the activity fields, removes
 * each listener and drops the local view references, and it may run only once per binding.
 */
package com.fentevia.funkeep.main;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hein.funtest.R;
import com.fentevia.funkeep.view.CircleProgressBar;

public class TestActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; this doubles as the already-cleared flag that unbind checks.
   */
  public TestActivity target;

  /**
   * Each view* field keeps one button so that unbind can still remove its listener after the
   * matching activity field has been nulled.
   */
  public View viewBind;

  public View viewUnbind;

  public View viewFind;

  public View viewNotify;

  public View viewSetHour;

  public View viewSetSynch;

  public View viewRequestData;

  public View viewTest;

  @UiThread
  public TestActivity_ViewBinding(final TestActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type, and the
    // quoted text names the field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_theme, "field 'toolbar'", Toolbar.class);
    target.titleName = Utils.findRequiredViewAsType(source, R.id.toolbar_theme_title, "field 'titleName'", TextView.class);
    // Clickable buttons are looked up once and then cast, so a single lookup serves both the
    // activity field and the listener.
    view = Utils.findRequiredView(source, R.id.bt_home_bind, "field 'btBind' and method 'onViewClick'");
    target.btBind = Utils.castView(view, R.id.bt_home_bind, "field 'btBind'", Button.class);
    viewBind = view;
    // Every button gets its own listener instance, but all of them forward to the same
    // onViewClick, which tells them apart by view id.
    view.setOnClickListener(new BindClickListener(target));
    view = Utils.findRequiredView(source, R.id.bt_home_unbind, "field 'btUnbind' and method 'onViewClick'");
    target.btUnbind = Utils.castView(view, R.id.bt_home_unbind, "field 'btUnbind'", Button.class);
    viewUnbind = view;
    view.setOnClickListener(new UnbindClickListener(target));
    view = Utils.findRequiredView(source, R.id.bt_home_find, "field 'btFind' and method 'onViewClick'");
    target.btFind = Utils.castView(view, R.id.bt_home_find, "field 'btFind'", Button.class);
    viewFind = view;
    view.setOnClickListener(new FindClickListener(target));
    view = Utils.findRequiredView(source, R.id.bt_home_notify, "field 'btNotify' and method 'onViewClick'");
    target.btNotify = Utils.castView(view, R.id.bt_home_notify, "field 'btNotify'", Button.class);
    viewNotify = view;
    view.setOnClickListener(new NotifyClickListener(target));
    view = Utils.findRequiredView(source, R.id.bt_set_hour, "field 'btSetHour' and method 'onViewClick'");
    target.btSetHour = Utils.castView(view, R.id.bt_set_hour, "field 'btSetHour'", Button.class);
    viewSetHour = view;
    view.setOnClickListener(new SetHourClickListener(target));
    view = Utils.findRequiredView(source, R.id.bt_set_synch_data, "field 'btSetSynch' and method 'onViewClick'");
    target.btSetSynch = Utils.castView(view, R.id.bt_set_synch_data, "field 'btSetSynch'", Button.class);
    viewSetSynch = view;
    view.setOnClickListener(new SetSynchClickListener(target));
    view = Utils.findRequiredView(source, R.id.bt_request_data, "field 'btRequestData' and method 'onViewClick'");
    target.btRequestData = Utils.castView(view, R.id.bt_request_data, "field 'btRequestData'", Button.class);
    viewRequestData = view;
    view.setOnClickListener(new RequestDataClickListener(target));
    view = Utils.findRequiredView(source, R.id.bt_test, "field 'btTest' and method 'onViewClick'");
    target.btTest = Utils.castView(view, R.id.bt_test, "field 'btTest'", Button.class);
    viewTest = view;
    view.setOnClickListener(new TestClickListener(target));
    // cirPb has no click handler, so it is only looked up, cast and stored.
    target.cirPb = Utils.findRequiredViewAsType(source, R.id.cirPb, "field 'cirPb'", CircleProgressBar.class);
  }

  @Override
  @CallSuper
  public final void unbind() {
    TestActivity target = this.target;
    // A second call fails here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the activity's views be released even if the activity object
    // stays reachable.
    target.toolbar = null;
    target.titleName = null;
    target.btBind = null;
    target.btUnbind = null;
    target.btFind = null;
    target.btNotify = null;
    target.btSetHour = null;
    target.btSetSynch = null;
    target.btRequestData = null;
    target.btTest = null;
    target.cirPb = null;

    // Each listener holds the activity, so removing it breaks the link from view to activity; each
    // view* field is nulled right after its listener is cleared.
    viewBind.setOnClickListener(null);
    viewBind = null;
    viewUnbind.setOnClickListener(null);
    viewUnbind = null;
    viewFind.setOnClickListener(null);
    viewFind = null;
    viewNotify.setOnClickListener(null);
    viewNotify = null;
    viewSetHour.setOnClickListener(null);
    viewSetHour = null;
    viewSetSynch.setOnClickListener(null);
    viewSetSynch = null;
    viewRequestData.setOnClickListener(null);
    viewRequestData = null;
    viewTest.setOnClickListener(null);
    viewTest = null;
  }
}
