/*
 * Finds each view that TempDetailFragment marks with @BindView under the given root, stores it in
 * the fragment's field, and attaches click forwarders to the previous, next and measure views.
 * Every lookup throws if its id is missing or the view has the wrong type, so the layout must
 * contain all of them. unbind reverses this exactly once: it nulls each field, removes the three
 * click listeners and drops its own view references. A second call to unbind throws.
 */
package com.fentevia.funkeep.function.detailstemp;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hein.funtest.R;
import com.mpchart.charting.charts.LineChart;

public class TempDetailFragment_ViewBinding implements Unbinder {
    public TempDetailFragment target;

    /**
     * Held only so that unbind can detach the click listeners from these three views.
     */
    public View viewDatePrevious;
    public View viewDateNext;
    public View viewMeasure;

    @UiThread
    public TempDetailFragment_ViewBinding(final TempDetailFragment target, View source) {
        this.target = target;

        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date_content, "field 'tvDate'", TextView.class);

        View view;
        // Views that also get a listener are looked up untyped first: the untyped view is stored
        // and wired, and the cast copy goes into the fragment's field.
        view = Utils.findRequiredView(source, R.id.img_date_previous, "field 'imgDatePrevious' and method 'onViewClick'");
        target.imgDatePrevious = Utils.castView(view, R.id.img_date_previous, "field 'imgDatePrevious'", ImageView.class);
        viewDatePrevious = view;
        // Each listener holds the fragment directly and calls its onViewClick.
        view.setOnClickListener(new TempDetailFragment_ViewBinding$PreviousClickListener(target));

        view = Utils.findRequiredView(source, R.id.img_date_next, "field 'imgDateNext' and method 'onViewClick'");
        target.imgDateNext = Utils.castView(view, R.id.img_date_next, "field 'imgDateNext'", ImageView.class);
        viewDateNext = view;
        view.setOnClickListener(new TempDetailFragment_ViewBinding$NextClickListener(target));

        target.tvDescribe = Utils.findRequiredViewAsType(source, R.id.tv_detail_temp_describe, "field 'tvDescribe'", TextView.class);
        target.tvValue = Utils.findRequiredViewAsType(source, R.id.tv_detail_temp_value, "field 'tvValue'", TextView.class);
        target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_detail_temp_unit, "field 'tvUnit'", TextView.class);

        view = Utils.findRequiredView(source, R.id.tv_detail_temp_measure, "field 'btMeasure' and method 'onViewClick'");
        target.btMeasure = Utils.castView(view, R.id.tv_detail_temp_measure, "field 'btMeasure'", TextView.class);
        viewMeasure = view;
        view.setOnClickListener(new TempDetailFragment_ViewBinding$MeasureClickListener(target));

        target.tvMax = Utils.findRequiredViewAsType(source, R.id.tv_detail_temp_max, "field 'tvMax'", TextView.class);
        target.tvMaxsuface = Utils.findRequiredViewAsType(source, R.id.tv_detail_sufacetemp_max, "field 'tvMaxsuface'", TextView.class);
        target.tvMaxsufaceunit = Utils.findRequiredViewAsType(source, R.id.tv_detail_max_sufacetemp_unit, "field 'tvMaxsufaceunit'", TextView.class);
        target.tvMaxunit = Utils.findRequiredViewAsType(source, R.id.tv_detail_max_temp_unit, "field 'tvMaxunit'", TextView.class);
        target.tvMin = Utils.findRequiredViewAsType(source, R.id.tv_detail_temp_min, "field 'tvMin'", TextView.class);
        target.tvMinunit = Utils.findRequiredViewAsType(source, R.id.tv_detail_min_temp_unit, "field 'tvMinunit'", TextView.class);
        target.tvMinsuface = Utils.findRequiredViewAsType(source, R.id.tv_detail_sufacetemp_min, "field 'tvMinsuface'", TextView.class);
        target.tvMinsufaceunit = Utils.findRequiredViewAsType(source, R.id.tv_detail_min_sufacetemp_unit, "field 'tvMinsufaceunit'", TextView.class);
        // LineChart comes from the chart library, so a layout with another view type at this id
        // fails here.
        target.lineChart = Utils.findRequiredViewAsType(source, R.id.chart_detail_temp, "field 'lineChart'", LineChart.class);

        target.viewNotData = Utils.findRequiredViewAsType(source, R.id.view_details_temp_not_data, "field 'viewNotData'", LinearLayout.class);
        target.rvTemperature = Utils.findRequiredViewAsType(source, R.id.rv_details_temp, "field 'rvTemperature'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public final void unbind() {
        TempDetailFragment target = this.target;
        // target is cleared before anything else, so a repeated call fails at this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvDate = null;
        target.imgDatePrevious = null;
        target.imgDateNext = null;
        target.tvDescribe = null;
        target.tvValue = null;
        target.tvUnit = null;
        target.btMeasure = null;
        target.tvMax = null;
        target.tvMaxsuface = null;
        target.tvMaxsufaceunit = null;
        target.tvMaxunit = null;
        target.tvMin = null;
        target.tvMinunit = null;
        target.tvMinsuface = null;
        target.tvMinsufaceunit = null;
        target.lineChart = null;
        target.viewNotData = null;
        target.rvTemperature = null;

        // Removing the listeners means these views no longer hold the fragment through them.
        viewDatePrevious.setOnClickListener(null);
        viewDatePrevious = null;
        viewDateNext.setOnClickListener(null);
        viewDateNext = null;
        viewMeasure.setOnClickListener(null);
        viewMeasure = null;
    }
}
