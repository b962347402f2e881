/*
 * Binds the update fragment's views and wires the two clickable ones, the version text and the
 * check button, to debounced listeners that both call onViewClick. Those two views are also kept
 * in fields so unbind can remove their listeners. unbind then nulls every bound field, and a
 * second call throws.
 */
package com.fentevia.funkeep.function.update;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.control.progressbar.RoundCornerProgressBar;
import com.hein.funtest.R;

public class UpdateFragment_ViewBinding implements Unbinder {
  public UpdateFragment target;

  public View versionView;

  public View checkView;

  @UiThread
  public UpdateFragment_ViewBinding(final UpdateFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView plus castView is used instead of a typed lookup because the untyped view is
    // also needed to attach the listener.
    view = Utils.findRequiredView(source, R.id.tv_update_version, "field 'tvVersion' and method 'onViewClick'");
    target.tvVersion = Utils.castView(view, R.id.tv_update_version, "field 'tvVersion'", TextView.class);
    versionView = view;
    // Both listeners call the same onViewClick, which tells the two views apart by id.
    view.setOnClickListener(new VersionClickListener(target));
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_update_address, "field 'tvAddress'", TextView.class);
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tv_update_progress, "field 'tvProgress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_update_check, "field 'btCheck' and method 'onViewClick'");
    target.btCheck = Utils.castView(view, R.id.bt_update_check, "field 'btCheck'", TextView.class);
    checkView = view;
    view.setOnClickListener(new CheckClickListener(target));
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_update_data, "field 'progressBar'", RoundCornerProgressBar.class);
  }

  @Override
  @CallSuper
  public final void unbind() {
    UpdateFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvVersion = null;
    target.tvAddress = null;
    target.tvProgress = null;
    target.btCheck = null;
    target.progressBar = null;

    // Removing the listeners drops the views' references to the fragment after unbinding.
    versionView.setOnClickListener(null);
    versionView = null;
    checkView.setOnClickListener(null);
    checkView = null;
  }
}
