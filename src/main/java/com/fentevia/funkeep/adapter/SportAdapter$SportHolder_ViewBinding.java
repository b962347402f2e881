/*
 * Binds a SportAdapter.SportHolder to its item view. The constructor looks up the mode, pace and
 * start-time text views and the pace row layout by id and writes them into the holder, and unbind
 * sets all four back to null.
 */
package com.fentevia.funkeep.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hein.funtest.R;

public class SportAdapter$SportHolder_ViewBinding implements Unbinder {
   public SportAdapter.SportHolder target;

   @UiThread
   public SportAdapter$SportHolder_ViewBinding(SportAdapter.SportHolder target, View source) {
      // The holder is stored first so unbind can reach it later. Each lookup names the exact view
      // class and passes the quoted field name along as the description of that lookup.
      this.target = target;
      target.tvMode = Utils.findRequiredViewAsType(source, R.id.tv_sport_item_mode, "field 'tvMode'", TextView.class);
      target.tvPace = Utils.findRequiredViewAsType(source, R.id.tv_sport_item_pace, "field 'tvPace'", TextView.class);
      target.tvStart = Utils.findRequiredViewAsType(source, R.id.tv_sport_item_start, "field 'tvStart'", TextView.class);
      target.llPace = Utils.findRequiredViewAsType(source, R.id.ll_sport_item_pace, "field 'llPace'", LinearLayout.class);
   }

   @Override
   @CallSuper
   public final void unbind() {
      // The fields are cleared through this local copy after this.target is nulled. A second
      // unbind therefore sees null and throws.
      SportAdapter.SportHolder target = this.target;
      if (target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         this.target = null;
         target.tvMode = null;
         target.tvPace = null;
         target.tvStart = null;
         target.llPace = null;
      }
   }
}
