/*
 * Binds a SportToolbarAdapter.SportToobarHolder to its item view. The constructor looks up the
 * name text view and the picker view by id, and unbind clears both.
 */
package com.fentevia.funkeep.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hein.funtest.R;

public class SportToolbarAdapter$SportToobarHolder_ViewBinding implements Unbinder {
   public SportToolbarAdapter.SportToobarHolder target;

   @UiThread
   public SportToolbarAdapter$SportToobarHolder_ViewBinding(SportToolbarAdapter.SportToobarHolder target, View source) {
      this.target = target;
      target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_sport_toolbar_item_name, "field 'tvName'", TextView.class);
      // This lookup uses findRequiredView with no type, because the holder field is a plain View.
      target.Viewpickersportmoudle = Utils.findRequiredView(source, R.id.view_picker_sportmoudle, "field 'Viewpickersportmoudle'");
   }

   @Override
   @CallSuper
   public final void unbind() {
      // A second unbind finds target null and throws instead of clearing again.
      SportToolbarAdapter.SportToobarHolder target = this.target;
      if (target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         this.target = null;
         target.tvName = null;
         target.Viewpickersportmoudle = null;
      }
   }
}
