/*
 * Binds a TrackHistoryAdapter.TrackHistoryHolder to its item view. The constructor looks up nine
 * views by id: eight text views for date, time, duration, distance, unit, steps, per-kilometre
 * time and calories, plus one icon image. It stores each in the matching holder field. unbind
 * drops the reference to the holder and sets all nine fields to null.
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

public class TrackHistoryAdapter$TrackHistoryHolder_ViewBinding implements Unbinder {
   public TrackHistoryAdapter.TrackHistoryHolder target;

   @UiThread
   public TrackHistoryAdapter$TrackHistoryHolder_ViewBinding(TrackHistoryAdapter.TrackHistoryHolder target, View source) {
      // target is stored first so unbind can reach the holder later. Each lookup names the view's
      // exact class and passes the quoted field name as its description.
      this.target = target;
      target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_track_history_item_date, "field 'tvDate'", TextView.class);
      target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_track_history_item_time, "field 'tvTime'", TextView.class);
      target.tvDuration = Utils.findRequiredViewAsType(source, R.id.tv_track_history_item_duration, "field 'tvDuration'", TextView.class);
      target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_track_history_item_distance, "field 'tvDistance'", TextView.class);
      target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_track_history_item_distance_unit, "field 'tvUnit'", TextView.class);
      target.tvStep = Utils.findRequiredViewAsType(source, R.id.tv_track_history_item_step, "field 'tvStep'", TextView.class);
      target.tvKmTime = Utils.findRequiredViewAsType(source, R.id.tv_track_history_item_kmtime, "field 'tvKmTime'", TextView.class);
      target.tvCal = Utils.findRequiredViewAsType(source, R.id.tv_track_history_item_cal, "field 'tvCal'", TextView.class);
      target.imgIcon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'imgIcon'", ImageView.class);
   }

   @Override
   @CallSuper
   public final void unbind() {
      // Reading target into a local before nulling this.target lets the fields still be cleared. A
      // second call sees null and throws IllegalStateException.
      TrackHistoryAdapter.TrackHistoryHolder target = this.target;
      if (target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         this.target = null;
         target.tvDate = null;
         target.tvTime = null;
         target.tvDuration = null;
         target.tvDistance = null;
         target.tvUnit = null;
         target.tvStep = null;
         target.tvKmTime = null;
         target.tvCal = null;
         target.imgIcon = null;
      }
   }
}
