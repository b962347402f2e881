/*
 * Fills AlmeMexFragment's nine view fields from a source view. It makes the interval, low and high
 * rows clickable, each sending its click to onViewClick through a debouncing listener. The
 * constructor and unbind are a pair: the three clickable rows are also kept in fields of their
 * own, so unbind can remove their listeners after clearing the fragment's references. unbind may
 * run only once per binding.
 */
package com.fentevia.funkeep.function.detecthr;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hein.funtest.R;

/**
 * Binds the heart-rate detection views into AlmeMexFragment and routes the three rows to
 * onViewClick.
 */
public class AlmeMexFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, so it also records whether the binding has already been cleared.
     */
    public AlmeMexFragment target;

    /**
     * These hold the three rows that get click listeners. They are kept apart from the fragment's
     * fields because unbind nulls those fields first and still needs the views afterwards.
     */
    public View viewLlAlmeMexInterval;

    public View viewLlAlmeMexLow;

    public View viewLlAlmeMexHigh;

    @UiThread
    public AlmeMexFragment_ViewBinding(final AlmeMexFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws at once if an id is missing from the layout or names a
        // view of another type, so the layout and these field types must change together.
        target.tbSwitch = Utils.findRequiredViewAsType(source, R.id.tb_alme_mex_switch, "field 'tbSwitch'", ToggleButton.class);
        target.tvSwitch = Utils.findRequiredViewAsType(source, R.id.tv_alme_mex_switch, "field 'tvSwitch'", TextView.class);
        // For each clickable row the view is found once, cast into the fragment's field and kept
        // for the listener, so the field and the listener refer to the same row.
        view = Utils.findRequiredView(source, R.id.ll_alme_mex_interval, "field 'llInterval' and method 'onViewClick'");
        target.llInterval = Utils.castView(view, R.id.ll_alme_mex_interval, "field 'llInterval'", LinearLayout.class);
        viewLlAlmeMexInterval = view;
        // The debouncing listener drops a second click that arrives before the first has been
        // handled, so a quick double tap opens one picker rather than two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        target.tvInterval = Utils.findRequiredViewAsType(source, R.id.tv_alme_mex_interval, "field 'tvInterval'", TextView.class);
        // llAlarm gets no listener; the fragment only changes its visibility, in supportHRAlarm.
        target.llAlarm = Utils.findRequiredViewAsType(source, R.id.ll_alme_mex_alarm, "field 'llAlarm'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_alme_mex_low, "field 'llLow' and method 'onViewClick'");
        target.llLow = Utils.castView(view, R.id.ll_alme_mex_low, "field 'llLow'", LinearLayout.class);
        viewLlAlmeMexLow = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        target.tvLow = Utils.findRequiredViewAsType(source, R.id.tv_alme_mex_low, "field 'tvLow'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_alme_mex_high, "field 'llHigh' and method 'onViewClick'");
        target.llHigh = Utils.castView(view, R.id.ll_alme_mex_high, "field 'llHigh'", LinearLayout.class);
        viewLlAlmeMexHigh = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        target.tvHigh = Utils.findRequiredViewAsType(source, R.id.tv_alme_mex_high, "field 'tvHigh'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AlmeMexFragment target = this.target;
        // A second unbind throws here instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tbSwitch = null;
        target.tvSwitch = null;
        target.llInterval = null;
        target.tvInterval = null;
        target.llAlarm = null;
        target.llLow = null;
        target.tvLow = null;
        target.llHigh = null;
        target.tvHigh = null;

        // Removing the listeners stops the rows from calling onViewClick on a fragment whose
        // fields are now null.
        viewLlAlmeMexInterval.setOnClickListener(null);
        viewLlAlmeMexInterval = null;

        viewLlAlmeMexLow.setOnClickListener(null);
        viewLlAlmeMexLow = null;

        viewLlAlmeMexHigh.setOnClickListener(null);
        viewLlAlmeMexHigh = null;
    }
}
