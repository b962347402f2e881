/*
 * Binds HRDetailFragment's views from a root view. It wires the previous-date, next-date and
 * measure views to the fragment's onViewClick through debouncing click listeners. The three
 * clickable views are also kept here, because unbind needs them to detach their listeners after
 * the fragment's own fields are nulled. unbind may run only once.
 */
package com.fentevia.funkeep.function.detailshr;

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

public class HRDetailFragment_ViewBinding implements Unbinder
{
    public HRDetailFragment target;
    /**
     * Held only so unbind can remove the click listener from this view.
     */
    public View viewImgDatePrevious;
    public View viewImgDateNext;
    public View viewMeasure;
    
    @UiThread
    public HRDetailFragment_ViewBinding(HRDetailFragment target, View source)
    {
        this.target = target;
        
        target.tvDate = Utils.findRequiredViewAsType(source,
            R.id.tv_date_content, "field 'tvDate'", TextView.class);
        View view;
        // Clickable views are fetched first as a plain View and then cast. That way the same
        // instance both fills the typed field and receives the listener, and a missing id fails
        // here.
        view = Utils.findRequiredView(source,
            R.id.img_date_previous, "field 'imgDatePrevious' and method 'onViewClick'");
        // castView fails if the view is not an ImageView, naming the field in its message.
        target.imgDatePrevious = Utils.castView(view,
            R.id.img_date_previous, "field 'imgDatePrevious'", ImageView.class);
        viewImgDatePrevious = view;
        // Each listener holds the fragment and forwards the click to onViewClick, which switches
        // on the view id.
        view.setOnClickListener(new ImgDatePreviousClickListener(target));
        
        view = Utils.findRequiredView(source,
            R.id.img_date_next, "field 'imgDateNext' and method 'onViewClick'");
        target.imgDateNext = Utils.castView(view,
            R.id.img_date_next, "field 'imgDateNext'", ImageView.class);
        viewImgDateNext = view;
        view.setOnClickListener(new ImgDateNextClickListener(target));
        
        target.tvDescribe = Utils.findRequiredViewAsType(source,
            R.id.tv_detail_hr_describe, "field 'tvDescribe'", TextView.class);
        target.tvValue = Utils.findRequiredViewAsType(source,
            R.id.tv_detail_hr_value, "field 'tvValue'", TextView.class);
        view = Utils.findRequiredView(source,
            R.id.tv_detail_hr_measure, "field 'btMeasure' and method 'onViewClick'");
        target.btMeasure = Utils.castView(view,
            R.id.tv_detail_hr_measure, "field 'btMeasure'", TextView.class);
        viewMeasure = view;
        view.setOnClickListener(new MeasureClickListener(target));
        
        target.tvMax = Utils.findRequiredViewAsType(source,
            R.id.tv_detail_hr_max, "field 'tvMax'", TextView.class);
        target.tvMin = Utils.findRequiredViewAsType(source,
            R.id.tv_detail_hr_min, "field 'tvMin'", TextView.class);
        target.tvAverage = Utils.findRequiredViewAsType(source,
            R.id.tv_detail_hr_average, "field 'tvAverage'", TextView.class);
        target.lineChart = Utils.findRequiredViewAsType(source,
            R.id.chart_detail_hr, "field 'lineChart'", LineChart.class);
        target.viewNotData = Utils.findRequiredViewAsType(source,
            R.id.view_details_hr_not_data, "field 'viewNotData'", LinearLayout.class);
        target.rvHRValue = Utils.findRequiredViewAsType(source,
            R.id.rv_details_hr, "field 'rvHRValue'", RecyclerView.class);
    }
    
    @Override
    @CallSuper
    public final void unbind()
    {
        HRDetailFragment target = this.target;
        // A second call fails with IllegalStateException, because target is nulled on the first.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        
        // The fragment's view fields are nulled here, so the fragment must not use them after
        // unbind.
        target.tvDate = null;
        target.imgDatePrevious = null;
        target.imgDateNext = null;
        target.tvDescribe = null;
        target.tvValue = null;
        target.btMeasure = null;
        target.tvMax = null;
        target.tvMin = null;
        target.tvAverage = null;
        target.lineChart = null;
        target.viewNotData = null;
        target.rvHRValue = null;
        
        // Listeners are removed before the saved views are dropped, so a late click cannot reach
        // the fragment.
        viewImgDatePrevious.setOnClickListener(null);
        viewImgDatePrevious = null;
        viewImgDateNext.setOnClickListener(null);
        viewImgDateNext = null;
        viewMeasure.setOnClickListener(null);
        viewMeasure = null;
    }
}
