/*
 * Binds the track-map fragment's view fields to views in its layout and clears them again. The
 * constructor looks up each view by id in the given root and stores it in the fragment. unbind
 * sets every bound field back to null and drops the target, so it can run only once per binding.
 */
package com.fentevia.funkeep.function.trackmap;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.hein.funtest.R;

public class TrackMapFragment_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null value afterwards marks the binding as cleared.
   */
  public TrackMapFragment target;

  @UiThread
  public TrackMapFragment_ViewBinding(TrackMapFragment target, View source) {
    this.target = target;

    // Each lookup is required: a missing id, or a view of another class, fails here with a message
    // naming the field, so layout and fields must match.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map_track_map, "field 'mapView'", MapView.class);
    // Two map views are bound from separate ids: the com.amap MapView and the Google Play services
    // MapView.
    target.googlemapview = Utils.findRequiredViewAsType(source, R.id.googlemapview, "field 'googlemapview'", com.google.android.gms.maps.MapView.class);
    target.llDate = Utils.findRequiredViewAsType(source, R.id.ll_track_date, "field 'llDate'", LinearLayout.class);
    target.tvKmtime = Utils.findRequiredViewAsType(source, R.id.tv_track_map_kmtime, "field 'tvKmtime'", TextView.class);
    target.tvDuration = Utils.findRequiredViewAsType(source, R.id.tv_track_map_duration, "field 'tvDuration'", TextView.class);
    target.tvCal = Utils.findRequiredViewAsType(source, R.id.tv_track_map_cal, "field 'tvCal'", TextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_track_map_distance, "field 'tvDistance'", TextView.class);
    target.tvDistanceUnit = Utils.findRequiredViewAsType(source, R.id.tv_track_map_distance_unit, "field 'tvDistanceUnit'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_track_map_date, "field 'tvDate'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_track_map_time, "field 'tvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public final void unbind() {
    TrackMapFragment target = this.target;
    // A second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // TrackMapPresenter checks tvKmtime == null to skip results that arrive after unbinding, so
    // this nulling is what stops late updates.
    target.mapView = null;
    target.googlemapview = null;
    target.llDate = null;
    target.tvKmtime = null;
    target.tvDuration = null;
    target.tvCal = null;
    target.tvDistance = null;
    target.tvDistanceUnit = null;
    target.tvDate = null;
    target.tvTime = null;
  }
}
