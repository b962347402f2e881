/*
 * Binds a SportSpeedAdapter.SportSpeedHolder to its item view. The constructor finds the index and
 * pace text views and the background layout by id and stores them in the holder, and unbind clears
 * the three fields again.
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

public class SportSpeedAdapter$SportSpeedHolder_ViewBinding implements Unbinder {
   public SportSpeedAdapter.SportSpeedHolder target;

   @UiThread
   public SportSpeedAdapter$SportSpeedHolder_ViewBinding(SportSpeedAdapter.SportSpeedHolder target, View source) {
      this.target = target;
      target.tvIndex = Utils.findRequiredViewAsType(source, R.id.tv_sport_detail_item_number, "field 'tvIndex'", TextView.class);
      target.tvSpeed = Utils.findRequiredViewAsType(source, R.id.tv_sport_detail_item_pace, "field 'tvSpeed'", TextView.class);
      target.llView = Utils.findRequiredViewAsType(source, R.id.ll_sport_detail_item_view, "field 'llView'", LinearLayout.class);
   }

   @Override
   @CallSuper
   public final void unbind() {
      // The holder is cleared only through the local copy after this.target is nulled. A second
      // unbind sees null and throws IllegalStateException.
      SportSpeedAdapter.SportSpeedHolder target = this.target;
      if (target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         this.target = null;
         target.tvIndex = null;
         target.tvSpeed = null;
         target.llView = null;
      }
   }
}
