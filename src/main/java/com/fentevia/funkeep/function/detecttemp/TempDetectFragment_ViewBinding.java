/*
 * Fills TempDetectFragment's four view fields from a source view and sends clicks on the interval
 * row to onViewClick through a debouncing listener. The constructor and unbind are a pair: the row
 * is also kept in its own field, so unbind can remove its listener after clearing the fragment's
 * references. unbind may run only once.
 */
package com.fentevia.funkeep.function.detecttemp;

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
 * Binds the temperature detection views into TempDetectFragment and routes the interval row to
 * onViewClick.
 */
public class TempDetectFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, so it also records whether the binding has already been cleared.
     */
    public TempDetectFragment target;

    public View viewLlTempDetectInterval;

    @UiThread
    public TempDetectFragment_ViewBinding(final TempDetectFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws at once if an id is missing from the layout or names a
        // view of another type, so the layout and these field types must change together.
        target.tbSwitch = Utils.findRequiredViewAsType(source, R.id.tb_temp_detect_switch, "field 'tbSwitch'", ToggleButton.class);
        target.tvSwitch = Utils.findRequiredViewAsType(source, R.id.tv_temp_detect_switch, "field 'tvSwitch'", TextView.class);
        // The row is found once, cast into llInterval and kept in viewLlTempDetectInterval, so the
        // field and the listener refer to the same view.
        view = Utils.findRequiredView(source, R.id.ll_temp_detect_interval, "field 'llInterval' and method 'onViewClick'");
        target.llInterval = Utils.castView(view, R.id.ll_temp_detect_interval, "field 'llInterval'", LinearLayout.class);
        viewLlTempDetectInterval = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        target.tvInterval = Utils.findRequiredViewAsType(source, R.id.tv_temp_detect_interval, "field 'tvInterval'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TempDetectFragment target = this.target;
        // A second unbind throws here instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tbSwitch = null;
        target.tvSwitch = null;
        target.llInterval = null;
        target.tvInterval = null;

        // Removing the listener stops the row from calling onViewClick on a fragment whose fields
        // are now null.
        viewLlTempDetectInterval.setOnClickListener(null);
        viewLlTempDetectInterval = null;
    }
}
