/*
 * Binds a BribeViaAdapter.DialHolder to its item view. The constructor looks up the frame layout
 * and the icon image by id and stores them in the holder's fields, and unbind clears them again.
 */
package com.fentevia.funkeep.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hein.funtest.R;

public class BribeViaAdapter$DialHolder_ViewBinding implements Unbinder {
   public BribeViaAdapter.DialHolder target;

   @UiThread
   public BribeViaAdapter$DialHolder_ViewBinding(BribeViaAdapter.DialHolder target, View source) {
      this.target = target;
      target.llFrame = Utils.findRequiredViewAsType(source, R.id.ll_more_dial_frame, "field 'llFrame'", LinearLayout.class);
      target.imgIcon = Utils.findRequiredViewAsType(source, R.id.img_more_dial_icon, "field 'imgIcon'", ImageView.class);
   }

   @Override
   @CallSuper
   public final void unbind() {
      // A second unbind finds target already null and throws IllegalStateException rather than
      // clearing the fields twice.
      BribeViaAdapter.DialHolder target = this.target;
      if (target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         this.target = null;
         target.llFrame = null;
         target.imgIcon = null;
      }
   }
}
