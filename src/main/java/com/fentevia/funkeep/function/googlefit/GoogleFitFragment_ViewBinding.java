/*
 * Finds the authorize button in the fragment's root view and routes its clicks through a
 * debouncing listener to onViewClick; unbind detaches the listener and drops both references, and
 * a second unbind throws IllegalStateException.
 */
package com.fentevia.funkeep.function.googlefit;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hein.funtest.R;

public class GoogleFitFragment_ViewBinding implements Unbinder {
  public GoogleFitFragment target;

  public View authorizeView;

  @UiThread
  public GoogleFitFragment_ViewBinding(final GoogleFitFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.bt_google_fit_authorize, "method 'onViewClick'");
    authorizeView = view;
    // The debouncing listener ignores clicks that arrive while an earlier one is still pending, so
    // a quick double tap makes one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    authorizeView.setOnClickListener(null);
    authorizeView = null;
  }
}
