/*
 * Butter Knife binder for the fragment: it looks up each view the fragment declares in the source
 * view, checking presence and type. For the two day arrows and the measure label it installs a
 * debouncing click listener that forwards to onViewClick. Those three views are also kept here so
 * unbind can detach their listeners after the fragment's own fields are nulled. unbind may run
 * once per binder; a second call throws.
 */
package com.fentevia.funkeep.function.bpdetails;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.control.circleprogress.SemiCircleProgress;
import com.hein.funtest.R;

public class BPDetailFragment_ViewBinding implements Unbinder {
    public BPDetailFragment target;

    /**
     * Own references to the clickable views; unbind nulls the fragment's fields before removing
     * listeners, so these are what still reach the views then.
     */
    public View viewDatePrevious;
    public View viewDateNext;
    public View viewMeasure;

    @UiThread
    public BPDetailFragment_ViewBinding(final BPDetailFragment target, View source) {
        this.target = target;

        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date_content, "field 'tvDate'", TextView.class);
        View view;
        // Found and cast in two steps because the same view also needs a listener; a missing view
        // throws with a message naming both the field and the click method.
        view = Utils.findRequiredView(source, R.id.img_date_previous, "field 'imgDatePrevious' and method 'onViewClick'");
        target.imgDatePrevious = Utils.castView(view, R.id.img_date_previous, "field 'imgDatePrevious'", ImageView.class);
        viewDatePrevious = view;
        // Butter Knife's debouncing listener ignores a click that arrives right after another one
        // handled by any such listener.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_date_next, "field 'imgDateNext' and method 'onViewClick'");
        target.imgDateNext = Utils.castView(view, R.id.img_date_next, "field 'imgDateNext'", ImageView.class);
        viewDateNext = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClick(clicked);
            }
        });
        // Views without click handling need only the combined find-and-cast call.
        target.progressBPLow = Utils.findRequiredViewAsType(source, R.id.progress_bp_low, "field 'progressBPLow'", SemiCircleProgress.class);
        target.progressBPHeight = Utils.findRequiredViewAsType(source, R.id.progress_bp_height, "field 'progressBPHeight'", SemiCircleProgress.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_detail_bp_time, "field 'tvTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_detail_bp_measure, "field 'btMeasure' and method 'onViewClick'");
        target.btMeasure = Utils.castView(view, R.id.tv_detail_bp_measure, "field 'btMeasure'", TextView.class);
        viewMeasure = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClick(clicked);
            }
        });
        target.viewNotData = Utils.findRequiredViewAsType(source, R.id.view_details_bp_not_data, "field 'viewNotData'", LinearLayout.class);
        target.rvBPValue = Utils.findRequiredViewAsType(source, R.id.rv_details_bp, "field 'rvBPValue'", RecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        BPDetailFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvDate = null;
        target.imgDatePrevious = null;
        target.imgDateNext = null;
        target.progressBPLow = null;
        target.progressBPHeight = null;
        target.tvTime = null;
        target.btMeasure = null;
        target.viewNotData = null;
        target.rvBPValue = null;

        // The listeners capture target, so detaching them stops the views from holding on to the
        // fragment.
        viewDatePrevious.setOnClickListener(null);
        viewDatePrevious = null;
        viewDateNext.setOnClickListener(null);
        viewDateNext = null;
        viewMeasure.setOnClickListener(null);
        viewMeasure = null;
    }
}
