/*
 * Looks up the sedentary reminder screen's views in an inflated layout, stores them into
 * SedentaryFragment's fields and attaches a forwarding click listener to each of the ten clickable
 * views: seven weekday labels plus the interval, start and end rows. The binding keeps its own
 * references to the clickable views so unbind can still detach their listeners after clearing the
 * fragment. unbind may run only once; it nulls every fragment field the constructor set, the null
 * state RemindObserver checks before drawing.
 */
package com.fentevia.funkeep.function.sedentary;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hein.funtest.R;

public class SedentaryFragment_ViewBinding implements Unbinder {
    /**
     * Fragment being bound; set to null by unbind, which is how a second unbind is detected.
     */
    private SedentaryFragment target;

    /**
     * Clickable views are held here as well as in the fragment because unbind nulls the fragment's
     * fields first and still needs these to remove the listeners.
     */
    private View monView;

    private View tueView;

    private View wedView;

    private View thuView;

    private View friView;

    private View satView;

    private View sunView;

    private View afterView;

    private View startView;

    private View endView;

    /**
     * Utils.findRequiredView throws IllegalStateException quoting the description text when an id
     * is missing, and castView throws when the view has the wrong type, so a layout lacking any of
     * these views fails here rather than later.
     */
    @UiThread
    public SedentaryFragment_ViewBinding(SedentaryFragment fragment, View view) {
        this.target = fragment;

        View view1 = Utils.findRequiredView(view, R.id.tv_remind_repeat_mon, "field 'tvMon' and method 'onViewClick'");
        fragment.tvMon = Utils.castView(view1, R.id.tv_remind_repeat_mon, "field 'tvMon'", TextView.class);
        this.monView = view1;
        // Each clickable view gets its own listener instance, and all of them forward to the same
        // onViewClick method with the clicked view.
        view1.setOnClickListener(new MonClickListener(fragment));

        View view2 = Utils.findRequiredView(view, R.id.tv_remind_repeat_tue, "field 'tvTue' and method 'onViewClick'");
        fragment.tvTue = Utils.castView(view2, R.id.tv_remind_repeat_tue, "field 'tvTue'", TextView.class);
        this.tueView = view2;
        view2.setOnClickListener(new TueClickListener(fragment));

        View view3 = Utils.findRequiredView(view, R.id.tv_remind_repeat_wed, "field 'tvWed' and method 'onViewClick'");
        fragment.tvWed = Utils.castView(view3, R.id.tv_remind_repeat_wed, "field 'tvWed'", TextView.class);
        this.wedView = view3;
        view3.setOnClickListener(new WedClickListener(fragment));

        View view4 = Utils.findRequiredView(view, R.id.tv_remind_repeat_thu, "field 'tvThu' and method 'onViewClick'");
        fragment.tvThu = Utils.castView(view4, R.id.tv_remind_repeat_thu, "field 'tvThu'", TextView.class);
        this.thuView = view4;
        view4.setOnClickListener(new ThuClickListener(fragment));

        View view5 = Utils.findRequiredView(view, R.id.tv_remind_repeat_fri, "field 'tvFri' and method 'onViewClick'");
        fragment.tvFri = Utils.castView(view5, R.id.tv_remind_repeat_fri, "field 'tvFri'", TextView.class);
        this.friView = view5;
        view5.setOnClickListener(new FriClickListener(fragment));

        View view6 = Utils.findRequiredView(view, R.id.tv_remind_repeat_sat, "field 'tvSat' and method 'onViewClick'");
        fragment.tvSat = Utils.castView(view6, R.id.tv_remind_repeat_sat, "field 'tvSat'", TextView.class);
        this.satView = view6;
        view6.setOnClickListener(new SatClickListener(fragment));

        View view7 = Utils.findRequiredView(view, R.id.tv_remind_repeat_sun, "field 'tvSun' and method 'onViewClick'");
        fragment.tvSun = Utils.castView(view7, R.id.tv_remind_repeat_sun, "field 'tvSun'", TextView.class);
        this.sunView = view7;
        view7.setOnClickListener(new SunClickListener(fragment));

        // The toggle and the four value text views are bound without click listeners; only their
        // fields are set.
        fragment.tbSwitch = Utils.findRequiredViewAsType(view, R.id.tb_sedentary_switch, "field 'tbSwitch'", ToggleButton.class);

        View view8 = Utils.findRequiredView(view, R.id.ll_sedentary_after, "field 'llAfter' and method 'onViewClick'");
        fragment.llAfter = Utils.castView(view8, R.id.ll_sedentary_after, "field 'llAfter'", LinearLayout.class);
        this.afterView = view8;
        view8.setOnClickListener(new AfterClickListener(fragment));

        View view9 = Utils.findRequiredView(view, R.id.ll_sedentary_start, "field 'llStart' and method 'onViewClick'");
        fragment.llStart = Utils.castView(view9, R.id.ll_sedentary_start, "field 'llStart'", LinearLayout.class);
        this.startView = view9;
        view9.setOnClickListener(new StartClickListener(fragment));

        View view10 = Utils.findRequiredView(view, R.id.ll_sedentary_end, "field 'llEnd' and method 'onViewClick'");
        fragment.llEnd = Utils.castView(view10, R.id.ll_sedentary_end, "field 'llEnd'", LinearLayout.class);
        this.endView = view10;
        view10.setOnClickListener(new EndClickListener(fragment));

        fragment.tvSwitch = Utils.findRequiredViewAsType(view, R.id.tv_sedentary_switch, "field 'tvSwitch'", TextView.class);
        fragment.tvAfter = Utils.findRequiredViewAsType(view, R.id.tv_sedentary_after, "field 'tvAfter'", TextView.class);
        fragment.tvStart = Utils.findRequiredViewAsType(view, R.id.tv_sedentary_start, "field 'tvStart'", TextView.class);
        fragment.tvEnd = Utils.findRequiredViewAsType(view, R.id.tv_sedentary_end, "field 'tvEnd'", TextView.class);
    }

    @Override
    @CallSuper
    public final void unbind() {
        SedentaryFragment fragment = this.target;
        if (fragment == null)
            throw new IllegalStateException("Bindings already cleared.");

        // Clearing target before anything else makes any later call hit the IllegalStateException
        // above.
        this.target = null;

        // After this, code reading the fragment's view fields must check for null, as
        // RemindObserver does with tbSwitch.
        fragment.tvMon = null;
        fragment.tvTue = null;
        fragment.tvWed = null;
        fragment.tvThu = null;
        fragment.tvFri = null;
        fragment.tvSat = null;
        fragment.tvSun = null;
        fragment.tbSwitch = null;
        fragment.llAfter = null;
        fragment.llStart = null;
        fragment.llEnd = null;
        fragment.tvSwitch = null;
        fragment.tvAfter = null;
        fragment.tvStart = null;
        fragment.tvEnd = null;

        // Removing each listener drops the reference it holds to the fragment.
        this.monView.setOnClickListener(null);
        this.monView = null;

        this.tueView.setOnClickListener(null);
        this.tueView = null;

        this.wedView.setOnClickListener(null);
        this.wedView = null;

        this.thuView.setOnClickListener(null);
        this.thuView = null;

        this.friView.setOnClickListener(null);
        this.friView = null;

        this.satView.setOnClickListener(null);
        this.satView = null;

        this.sunView.setOnClickListener(null);
        this.sunView = null;

        this.afterView.setOnClickListener(null);
        this.afterView = null;

        this.startView.setOnClickListener(null);
        this.startView = null;

        this.endView.setOnClickListener(null);
        this.endView = null;
    }
}
