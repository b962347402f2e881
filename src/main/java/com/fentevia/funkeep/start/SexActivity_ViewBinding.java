/*
 * Binds SexActivity's views. Five views are found, cast into the activity's fields and given
 * debouncing click listeners that forward to onClick; tvUp is found as a field only. unbind
 * reverses this by nulling the activity's fields and detaching each listener, using the View
 * references kept for that purpose.
 */
package com.fentevia.funkeep.start;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hein.funtest.R;

public class SexActivity_ViewBinding implements Unbinder {
  public SexActivity target;

  public View manView;

  public View manCheckView;

  public View womanView;

  public View womanCheckView;

  public View nextView;

  @UiThread
  public SexActivity_ViewBinding(final SexActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent, and the description string becomes part of that
    // error message. castView throws in the same way if the found view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.imgMan, "field 'imgMan' and method 'onClick'");
    target.imgMan = Utils.castView(view, R.id.imgMan, "field 'imgMan'", ImageView.class);
    manView = view;
    // The debouncing listener ignores a tap that arrives before the previous one has been handled,
    // so a quick double tap on tvNext opens YearActivity only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgManCheck, "field 'imgManCheck' and method 'onClick'");
    target.imgManCheck = Utils.castView(view, R.id.imgManCheck, "field 'imgManCheck'", ImageView.class);
    manCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgWoman, "field 'imgWoman' and method 'onClick'");
    target.imgWoman = Utils.castView(view, R.id.imgWoman, "field 'imgWoman'", ImageView.class);
    womanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgWomanCheck, "field 'imgWomanCheck' and method 'onClick'");
    target.imgWomanCheck = Utils.castView(view, R.id.imgWomanCheck, "field 'imgWomanCheck'", ImageView.class);
    womanCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvNext, "field 'tvNext' and method 'onClick'");
    target.tvNext = Utils.castView(view, R.id.tvNext, "field 'tvNext'", TextView.class);
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvUp gets no click listener, so SexActivity's onClick never receives it and unbind has no
    // listener to detach for it.
    target.tvUp = Utils.findRequiredViewAsType(source, R.id.tvUp, "field 'tvUp'", TextView.class);
  }

  @Override
  @CallSuper
  public final void unbind() {
    SexActivity target = this.target;
    // Guards against a second unbind; the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgMan = null;
    target.imgManCheck = null;
    target.imgWoman = null;
    target.imgWomanCheck = null;
    // Nulling these fields lets the activity drop its view references after unbinding.
    target.tvNext = null;
    target.tvUp = null;

    // Listeners are removed so that the views no longer call into the activity.
    manView.setOnClickListener(null);
    manView = null;
    manCheckView.setOnClickListener(null);
    manCheckView = null;
    womanView.setOnClickListener(null);
    womanView = null;
    womanCheckView.setOnClickListener(null);
    womanCheckView = null;
    nextView.setOnClickListener(null);
    nextView = null;
  }
}
