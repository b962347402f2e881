/*
 * Binds TrackFragment's views from a root view and attaches debounced listeners to the stop, pause
 * and map images, all of which call onViewClick. The three clickable views are also kept in fields
 * here, because unbind needs them to remove the listeners after it has set the fragment's fields
 * to null. Construction throws if any required view is missing or has the wrong type, and unbind
 * may run only once.
 */
package com.fentevia.funkeep.function.track;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hein.funtest.R;

public class TrackFragment_ViewBinding implements Unbinder {
    public TrackFragment target;

    /**
     * Raw references to the clickable views, kept only so unbind can detach their listeners.
     */
    public View stopView;
    public View pauseView;
    public View mapView;

    @UiThread
    public TrackFragment_ViewBinding(final TrackFragment target, View source) {
        this.target = target;

        target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_track_distance, "field 'tvDistance'", TextView.class);
        target.tvDistanceUnit = Utils.findRequiredViewAsType(source, R.id.tv_track_distance_unit, "field 'tvDistanceUnit'",
                TextView.class);
        target.tvPace = Utils.findRequiredViewAsType(source, R.id.tv_track_pace, "field 'tvPace'", TextView.class);
        target.tvStep = Utils.findRequiredViewAsType(source, R.id.tv_track_step, "field 'tvStep'", TextView.class);
        target.tvCal = Utils.findRequiredViewAsType(source, R.id.tv_track_cal, "field 'tvCal'", TextView.class);
        target.tvTiming = Utils.findRequiredViewAsType(source, R.id.tv_track_timing, "field 'tvTiming'", TextView.class);
        // findRequiredView and castView are called separately here so the uncast view can be kept
        // and given a listener; the other views are found and cast in one call.
        View view = Utils.findRequiredView(source, R.id.img_track_stop, "field 'imgStop' and method 'onViewClick'");
        target.imgStop = Utils.castView(view, R.id.img_track_stop, "field 'imgStop'", ImageView.class);
        stopView = view;
        view.setOnClickListener(new StopClickListener(target));
        view = Utils.findRequiredView(source, R.id.img_track_pause, "field 'imgPause' and method 'onViewClick'");
        target.imgPause = Utils.castView(view, R.id.img_track_pause, "field 'imgPause'", ImageView.class);
        pauseView = view;
        view.setOnClickListener(new PauseClickListener(target));
        view = Utils.findRequiredView(source, R.id.img_track_map, "field 'imgMap' and method 'onViewClick'");
        target.imgMap = Utils.castView(view, R.id.img_track_map, "field 'imgMap'", ImageView.class);
        mapView = view;
        view.setOnClickListener(new MapClickListener(target));
        target.imgType = Utils.findRequiredViewAsType(source, R.id.imgType, "field 'imgType'", ImageView.class);
        target.llStep = Utils.findRequiredViewAsType(source, R.id.llStep, "field 'llStep'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public final void unbind() {
        TrackFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Setting target to null first makes a repeat unbind throw.
        this.target = null;

        target.tvDistance = null;
        target.tvDistanceUnit = null;
        target.tvPace = null;
        target.tvStep = null;
        target.tvCal = null;
        target.tvTiming = null;
        target.imgStop = null;
        target.imgPause = null;
        target.imgMap = null;
        target.imgType = null;
        target.llStep = null;

        // Removing the listeners drops their references to the fragment, so after unbind the views
        // no longer reach it.
        stopView.setOnClickListener(null);
        stopView = null;
        pauseView.setOnClickListener(null);
        pauseView = null;
        mapView.setOnClickListener(null);
        mapView = null;
    }
}
