/*
 * Connects OvulationActivity to its layout. The constructor looks up each view in source, stores
 * it in the activity's fields, and attaches one listener class per clickable view, each forwarding
 * to onClick. unbind reverses this by clearing the activity fields and detaching the listeners,
 * and it may run only once.
 */
package com.fentevia.funkeep.function.ovulation;

import android.view.View;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.haibin.calendarview.CalendarView;
import com.hein.funtest.R;

public class OvulationActivity_ViewBinding implements Unbinder {
    public OvulationActivity target;

    public View viewToolbarThemeMenu;

    public View viewImgLeft;

    public View viewImgRight;

    public View viewTvDate;

    @UiThread
    public OvulationActivity_ViewBinding(final OvulationActivity target, View source) {
        this.target = target;

        View view;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_theme, "field 'toolbar'", Toolbar.class);
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_theme_title, "field 'toolbarTitle'", TextView.class);
        // Views that take clicks are also kept in fields, so unbind can detach their listeners
        // later.
        view = Utils.findRequiredView(source, R.id.toolbar_theme_menu, "field 'toolbarThemeMenu' and method 'onClick'");
        target.toolbarThemeMenu = Utils.castView(view, R.id.toolbar_theme_menu, "field 'toolbarThemeMenu'", TextView.class);
        viewToolbarThemeMenu = view;
        view.setOnClickListener(new OvulationActivity_ViewBinding$MenuClickListener(target));
        target.tbSwitch = Utils.findRequiredViewAsType(source, R.id.tbSwitch, "field 'tbSwitch'", ToggleButton.class);
        target.mCalendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'mCalendarView'", CalendarView.class);
        view = Utils.findRequiredView(source, R.id.tvDate, "field 'tvDate' and method 'onClick'");
        target.tvDate = Utils.castView(view, R.id.tvDate, "field 'tvDate'", TextView.class);
        viewTvDate = view;
        view.setOnClickListener(new OvulationActivity_ViewBinding$DateClickListener(target));
        // imgLeft and imgRight are only click targets and have no field in the activity.
        view = Utils.findRequiredView(source, R.id.imgLeft, "method 'onClick'");
        viewImgLeft = view;
        view.setOnClickListener(new OvulationActivity_ViewBinding$LeftClickListener(target));
        view = Utils.findRequiredView(source, R.id.imgRight, "method 'onClick'");
        viewImgRight = view;
        view.setOnClickListener(new OvulationActivity_ViewBinding$RightClickListener(target));
    }

    @Override
    @CallSuper
    public final void unbind() {
        OvulationActivity target = this.target;
        // Because target is nulled on the first call, a second unbind throws instead of running
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.toolbarTitle = null;
        target.toolbarThemeMenu = null;
        target.tbSwitch = null;
        target.mCalendarView = null;
        target.tvDate = null;

        // Detaching the listeners drops their references to the activity, since each listener
        // holds the target.
        viewToolbarThemeMenu.setOnClickListener(null);
        viewToolbarThemeMenu = null;
        viewTvDate.setOnClickListener(null);
        viewTvDate = null;
        viewImgLeft.setOnClickListener(null);
        viewImgLeft = null;
        viewImgRight.setOnClickListener(null);
        viewImgRight = null;
    }
}
