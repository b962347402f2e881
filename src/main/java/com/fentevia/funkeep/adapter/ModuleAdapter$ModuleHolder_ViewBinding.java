/*
 * Assigns the three view fields of the module list holder from its inflated item view, and clears
 * them on unbind. A missing id or a view of the wrong type fails the lookup and names the field.
 * Because the target is cleared first, a second unbind throws.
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

public class ModuleAdapter$ModuleHolder_ViewBinding implements Unbinder {
  public ModuleAdapter.ModuleHolder target;

  @UiThread
  public ModuleAdapter$ModuleHolder_ViewBinding(ModuleAdapter.ModuleHolder target, View source) {
    this.target = target;

    // Each lookup is required, so a layout without these ids fails when the holder is created.
    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.img_module_item_icon, "field 'imgIcon'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_module_item_name, "field 'tvName'", TextView.class);
    target.imgAdd = Utils.findRequiredViewAsType(source, R.id.img_module_item_add, "field 'imgAdd'", ImageView.class);
  }

  @Override
  @CallSuper
  public final void unbind() {
    ModuleAdapter.ModuleHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgIcon = null;
    target.tvName = null;
    target.imgAdd = null;
  }
}
