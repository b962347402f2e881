/*
 * Binds the seven views HomeFragment marks with @BindView from its root view; each lookup checks
 * both id and class and throws if the view is missing or of another type. unbind nulls the same
 * seven fields, so fragment code that runs after it, such as refreshData's HomeRefresh check, sees
 * null, and a second unbind throws IllegalStateException.
 */
package com.fentevia.funkeep.function.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hein.funtest.R;
import com.fentevia.funkeep.view.customview.RefreshLoadMoreLayout;

public class HomeFragment_ViewBinding implements Unbinder {
  public HomeFragment target;

  @UiThread
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    // Each message names the fragment field, so a failed lookup says which binding broke.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_main, "field 'toolbar'", Toolbar.class);
    target.titleName = Utils.findRequiredViewAsType(source, R.id.toolbar_main_title, "field 'titleName'", TextView.class);
    target.toolbar_main_home_tvgps = Utils.findRequiredViewAsType(source, R.id.toolbar_main_home_tvgps, "field 'toolbar_main_home_tvgps'", TextView.class);
    target.rvHome = Utils.findRequiredViewAsType(source, R.id.rv_main_home, "field 'rvHome'", RecyclerView.class);
    target.HomeRefresh = Utils.findRequiredViewAsType(source, R.id.home_refresh, "field 'HomeRefresh'", RefreshLoadMoreLayout.class);
    target.tvWeather = Utils.findRequiredViewAsType(source, R.id.tvWeather, "field 'tvWeather'", TextView.class);
    target.imgWeather = Utils.findRequiredViewAsType(source, R.id.imgWeather, "field 'imgWeather'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the fields is what makes the guard above reject a second call.
    this.target = null;

    target.toolbar = null;
    target.titleName = null;
    target.toolbar_main_home_tvgps = null;
    target.rvHome = null;
    target.HomeRefresh = null;
    target.tvWeather = null;
    target.imgWeather = null;
  }
}
