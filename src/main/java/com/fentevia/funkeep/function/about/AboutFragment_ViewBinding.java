/*
 * Binds tv_about_version into AboutFragment.tvVersion and throws if the layout lacks that id or
 * the view is not a TextView; unbind clears the field.
 */
package com.fentevia.funkeep.function.about;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hein.funtest.R;

public class AboutFragment_ViewBinding implements Unbinder {
  public AboutFragment target;

  @UiThread
  public AboutFragment_ViewBinding(AboutFragment target, View source) {
    this.target = target;

    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_about_version, "field 'tvVersion'", TextView.class);
  }

  @Override
  @CallSuper
  public final void unbind() {
    AboutFragment target = this.target;
    // A second unbind throws because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvVersion = null;
  }
}
