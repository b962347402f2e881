/*
 * Binds the fragment's tabs, date label, arrows, distance texts and list from the inflated layout,
 * and wires both arrows to onViewClick through debounced listeners. unbind undoes this: it nulls
 * every bound field and detaches both arrow listeners. It may run only once per binding.
 */
package com.fentevia.funkeep.function.trackhistory;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.control.tabs.AlphaTabView;
import com.control.tabs.AlphaTabsIndicator;
import com.hein.funtest.R;

public class TrackHistoryFragment_ViewBinding implements Unbinder {
    public TrackHistoryFragment target;
    public View previousButton;
    public View nextButton;

    @UiThread
    public TrackHistoryFragment_ViewBinding(TrackHistoryFragment target, View source) {
        this.target = target;

        target.tabsIndicator = Utils.findRequiredViewAsType(source, R.id.tab_indicator_track, "field 'tabsIndicator'", AlphaTabsIndicator.class);
        target.tabDay = Utils.findRequiredViewAsType(source, R.id.tab_track_detail_day, "field 'tabDay'", AlphaTabView.class);
        target.tabWeek = Utils.findRequiredViewAsType(source, R.id.tab_track_detail_week, "field 'tabWeek'", AlphaTabView.class);
        target.tabMonth = Utils.findRequiredViewAsType(source, R.id.tab_track_detail_month, "field 'tabMonth'", AlphaTabView.class);
        target.tvDateStr = Utils.findRequiredViewAsType(source, R.id.tv_date_content, "field 'tvDateStr'", TextView.class);

        // Each arrow is first looked up as a plain View so that the same object can be kept for
        // unbind and given a listener. The string names both the field and the method for the
        // error thrown if the view is missing.
        View previousView = Utils.findRequiredView(source, R.id.img_date_previous, "field 'imgDatePrevious' and method 'onViewClick'");
        target.imgDatePrevious = Utils.castView(previousView, R.id.img_date_previous, "field 'imgDatePrevious'", ImageView.class);
        this.previousButton = previousView;

        // Both arrows end up in onViewClick, which tells them apart by view id.
        previousView.setOnClickListener(new PreviousClickListener(target));

        View nextView = Utils.findRequiredView(source, R.id.img_date_next, "field 'imgDateNext' and method 'onViewClick'");
        target.imgDateNext = Utils.castView(nextView, R.id.img_date_next, "field 'imgDateNext'", ImageView.class);
        this.nextButton = nextView;

        nextView.setOnClickListener(new NextClickListener(target));
        target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_track_detail_distance, "field 'tvDistance'", TextView.class);
        target.tvDistanceUnit = Utils.findRequiredViewAsType(source, R.id.tv_track_detail_distance_unit, "field 'tvDistanceUnit'", TextView.class);
        target.rvTrack = Utils.findRequiredViewAsType(source, R.id.rv_track_detail_list, "field 'rvTrack'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public final void unbind() {
        TrackHistoryFragment target = this.target;

        // Calling unbind twice throws, since target is nulled on the first call.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tabsIndicator = null;
        target.tabDay = null;
        target.tabWeek = null;
        target.tabMonth = null;
        target.tvDateStr = null;
        target.imgDatePrevious = null;
        target.imgDateNext = null;
        target.tvDistance = null;
        target.tvDistanceUnit = null;
        target.rvTrack = null;

        // The listeners are removed so the arrow views no longer reach the fragment through
        // PreviousClickListener and NextClickListener.
        this.previousButton.setOnClickListener(null);
        this.previousButton = null;

        this.nextButton.setOnClickListener(null);
        this.nextButton = null;
    }
}
