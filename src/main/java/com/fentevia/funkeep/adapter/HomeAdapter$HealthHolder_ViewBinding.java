/*
 * Connects every view field of a HealthHolder to a view found inside the holder's row. The
 * constructor looks up each view by resource id in the source view, checks that it has the
 * expected class, and stores it in the matching holder field. The only shared state is the target
 * reference: it is set when the object is built and cleared by unbind. unbind may run only once
 * after construction, because a second call finds the target already null and throws.
 */
package com.fentevia.funkeep.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hein.funtest.R;

/**
 * Implements ButterKnife's Unbinder, so whoever creates this binding can later release the
 * holder's view references through unbind.
 */
public class HomeAdapter$HealthHolder_ViewBinding implements Unbinder {
  /**
   * Stays non-null from construction until unbind; null is the marker unbind checks to detect a
   * second call.
   */
  public HomeAdapter.HealthHolder target;

  /**
   * Runs on the UI thread as annotated, and every lookup must succeed. If a layout lacks one of
   * these ids, or the view has a different class, findRequiredViewAsType throws, and the quoted
   * field description names the culprit in the message.
   */
  @UiThread
  public HomeAdapter$HealthHolder_ViewBinding(HomeAdapter.HealthHolder target, View source) {
    this.target = target;

    target.rlView = Utils.findRequiredViewAsType(source, R.id.rl_home_item_health, "field 'rlView'", RelativeLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_home_item_name, "field 'tvName'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_home_item_date, "field 'tvDate'", TextView.class);
    target.tvValue = Utils.findRequiredViewAsType(source, R.id.tv_home_item_value, "field 'tvValue'", TextView.class);
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_home_item_unit, "field 'tvUnit'", TextView.class);
    target.tvItemName = Utils.findRequiredViewAsType(source, R.id.tv_item_name, "field 'tvItemName'", TextView.class);
    target.tv_item_time = Utils.findRequiredViewAsType(source, R.id.tv_item_time, "field 'tv_item_time'", TextView.class);
    target.tvItemValueSport = Utils.findRequiredViewAsType(source, R.id.tv_item_value_sport, "field 'tvItemValueSport'", TextView.class);
    target.tvItemUnitSport = Utils.findRequiredViewAsType(source, R.id.tv_item_unit_sport, "field 'tvItemUnitSport'", TextView.class);
    target.tvItemValueBump = Utils.findRequiredViewAsType(source, R.id.tv_item_value_bump, "field 'tvItemValueBump'", TextView.class);
    target.tvItemUnitBump = Utils.findRequiredViewAsType(source, R.id.tv_item_unit_bump, "field 'tvItemUnitBump'", TextView.class);
    target.tvItemValueBo = Utils.findRequiredViewAsType(source, R.id.tv_item_value_bo, "field 'tvItemValueBo'", TextView.class);
    target.tvItemUnitBo = Utils.findRequiredViewAsType(source, R.id.tv_item_unit_bo, "field 'tvItemUnitBo'", TextView.class);
    target.tvItemValueSleep = Utils.findRequiredViewAsType(source, R.id.tv_item_value_sleep, "field 'tvItemValueSleep'", TextView.class);
    target.tvItemUnitSleep = Utils.findRequiredViewAsType(source, R.id.tv_item_unit_sleep, "field 'tvItemUnitSleep'", TextView.class);
    target.tvItemValueHeart = Utils.findRequiredViewAsType(source, R.id.tv_item_value_heart, "field 'tvItemValueHeart'", TextView.class);
    target.tvItemUnitHeart = Utils.findRequiredViewAsType(source, R.id.tv_item_unit_heart, "field 'tvItemUnitHeart'", TextView.class);
    target.tvItemValueTemp = Utils.findRequiredViewAsType(source, R.id.tv_item_value_temp, "field 'tvItemValueTemp'", TextView.class);
    target.tvItemUnitTemp = Utils.findRequiredViewAsType(source, R.id.tv_item_unit_temp, "field 'tvItemUnitTemp'", TextView.class);
    // The no-data container and its icon are looked up with LinearLayout and ImageView rather than
    // TextView, so the layout must use those classes for these ids.
    target.LinItemNodata = Utils.findRequiredViewAsType(source, R.id.lin_item_nodata, "field 'LinItemNodata'", LinearLayout.class);
    target.IvItemNodata = Utils.findRequiredViewAsType(source, R.id.iv_item_nodata, "field 'IvItemNodata'", ImageView.class);
    target.reItemSport = Utils.findRequiredViewAsType(source, R.id.re_item_sport, "field 'reItemSport'", RelativeLayout.class);
    target.reItemSleep = Utils.findRequiredViewAsType(source, R.id.re_item_sleep, "field 'reItemSleep'", RelativeLayout.class);
    target.reItemHr = Utils.findRequiredViewAsType(source, R.id.re_item_hr, "field 'reItemHr'", RelativeLayout.class);
    target.reItemBump = Utils.findRequiredViewAsType(source, R.id.re_item_bump, "field 'reItemBump'", RelativeLayout.class);
    target.reItemTemp = Utils.findRequiredViewAsType(source, R.id.re_item_temp, "field 'reItemTemp'", RelativeLayout.class);
    target.reItemBo = Utils.findRequiredViewAsType(source, R.id.re_item_bo, "field 'reItemBo'", RelativeLayout.class);
    // Uses findRequiredView without a class check because the field is declared as a plain View,
    // so any view type with this id is accepted.
    target.TtemView = Utils.findRequiredView(source, R.id.item_view, "field 'TtemView'");
  }

  /**
   * Copies the target into a local before checking it, then nulls the field before clearing the
   * views. A repeated call therefore throws IllegalStateException instead of clearing a holder
   * twice.
   */
  @Override
  @CallSuper
  public final void unbind() {
    HomeAdapter.HealthHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field the constructor assigned, so the holder keeps no references to its row's
    // views. Any field added to the constructor needs a matching line here.
    target.rlView = null;
    target.tvName = null;
    target.tvDate = null;
    target.tvValue = null;
    target.tvUnit = null;
    target.tvItemName = null;
    target.tv_item_time = null;
    target.tvItemValueSport = null;
    target.tvItemUnitSport = null;
    target.tvItemValueBump = null;
    target.tvItemUnitBump = null;
    target.tvItemValueBo = null;
    target.tvItemUnitBo = null;
    target.tvItemValueSleep = null;
    target.tvItemUnitSleep = null;
    target.tvItemValueHeart = null;
    target.tvItemUnitHeart = null;
    target.tvItemValueTemp = null;
    target.tvItemUnitTemp = null;
    target.LinItemNodata = null;
    target.IvItemNodata = null;
    target.reItemSport = null;
    target.reItemSleep = null;
    target.reItemHr = null;
    target.reItemBump = null;
    target.reItemTemp = null;
    target.reItemBo = null;
    target.TtemView = null;
  }
}
