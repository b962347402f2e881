/*
 * Looks up the fragment's eight views by id. It gives the previous, next and measure views each a
 * debouncing listener that forwards to onViewClick. Those three views are kept in fields so that
 * unbind can detach their listeners after clearing the fragment's view fields. unbind may run only
 * once.
 */
package com.fentevia.funkeep.function.bodetails;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.control.circleprogress.SemiCircleProgress;
import com.hein.funtest.R;

public class BODetailFragment_ViewBinding implements Unbinder {
  public BODetailFragment target;

  public View previousView;

  public View nextView;

  public View measureView;

  @UiThread
  public BODetailFragment_ViewBinding(BODetailFragment target, View source) {
    this.target = target;

    target.tvDateContent = Utils.findRequiredViewAsType(source, R.id.tv_date_content, "field 'tvDateContent'", TextView.class);
    View view;
    // findRequiredView and castView are split here because the same view reference is also stored
    // and given a click listener.
    view = Utils.findRequiredView(source, R.id.img_date_previous, "field 'imgDatePrevious' and method 'onViewClick'");
    target.imgDatePrevious = Utils.castView(view, R.id.img_date_previous, "field 'imgDatePrevious'", ImageView.class);
    previousView = view;
    view.setOnClickListener(new PreviousClickListener(target));
    view = Utils.findRequiredView(source, R.id.img_date_next, "field 'imgDateNext' and method 'onViewClick'");
    target.imgDateNext = Utils.castView(view, R.id.img_date_next, "field 'imgDateNext'", ImageView.class);
    nextView = view;
    view.setOnClickListener(new NextClickListener(target));
    target.progressView = Utils.findRequiredViewAsType(source, R.id.progress_bo_value, "field 'progressView'", SemiCircleProgress.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_detail_bo_time, "field 'tvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_detail_bo_measure, "field 'btMeasure' and method 'onViewClick'");
    target.btMeasure = Utils.castView(view, R.id.tv_detail_bo_measure, "field 'btMeasure'", TextView.class);
    measureView = view;
    view.setOnClickListener(new MeasureClickListener(target));
    target.viewNotData = Utils.findRequiredViewAsType(source, R.id.view_details_bo_not_data, "field 'viewNotData'", LinearLayout.class);
    target.rvBOValue = Utils.findRequiredViewAsType(source, R.id.rv_details_bo, "field 'rvBOValue'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public final void unbind() {
    BODetailFragment target = this.target;
    // The target is nulled on the first unbind, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDateContent = null;
    target.imgDatePrevious = null;
    target.imgDateNext = null;
    target.progressView = null;
    target.tvTime = null;
    target.btMeasure = null;
    target.viewNotData = null;
    target.rvBOValue = null;

    // The listeners hold the fragment, so detaching them drops those references from the views.
    previousView.setOnClickListener(null);
    previousView = null;
    nextView.setOnClickListener(null);
    nextView = null;
    measureView.setOnClickListener(null);
    measureView = null;
  }
}
