/*
 * Finds each of DisturbFragment's seven bound views in the source view and attaches debouncing
 * click listeners that send taps on the start and end rows to onViewClick. The two row views are
 * also kept in this object, so unbind can still remove their listeners after nulling the
 * fragment's fields. unbind clears everything once; a second call finds target null and throws
 * IllegalStateException.
 */
package com.fentevia.funkeep.function.disturb;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hein.funtest.R;

public class DisturbFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which treats null as already cleared.
     */
    public DisturbFragment target;

    /**
     * Held apart from target.llStart and target.llEnd because unbind nulls the fragment's fields
     * before it removes these listeners.
     */
    public View viewStart;
    public View viewEnd;

    @UiThread
    public DisturbFragment_ViewBinding(final DisturbFragment target, View source) {
        this.target = target;

        View view;
        target.tbSwitch = Utils.findRequiredViewAsType(source, R.id.tb_disturb_switch, "field 'tbSwitch'", ToggleButton.class);

        // findRequiredView fails with the given description if the id is not in the layout, and
        // castView then checks that the view fits the field's type.
        view = Utils.findRequiredView(source, R.id.ll_disturb_start, "field 'llStart' and method 'onViewClick'");
        target.llStart = Utils.castView(view, R.id.ll_disturb_start, "field 'llStart'", LinearLayout.class);
        viewStart = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.ll_disturb_end, "field 'llEnd' and method 'onViewClick'");
        target.llEnd = Utils.castView(view, R.id.ll_disturb_end, "field 'llEnd'", LinearLayout.class);
        viewEnd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });

        // These four views take no clicks, so each is found and type-checked in one call.
        target.tvSwitch = Utils.findRequiredViewAsType(source, R.id.tv_disturb_switch, "field 'tvSwitch'", TextView.class);
        target.tvStart = Utils.findRequiredViewAsType(source, R.id.tv_disturb_start, "field 'tvStart'", TextView.class);
        target.tvEnd = Utils.findRequiredViewAsType(source, R.id.tv_disturb_end, "field 'tvEnd'", TextView.class);
        target.ivDisturb = Utils.findRequiredViewAsType(source, R.id.iv_disturb, "field 'ivDisturb'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DisturbFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tbSwitch = null;
        target.llStart = null;
        target.llEnd = null;
        target.tvSwitch = null;
        target.tvStart = null;
        target.tvEnd = null;
        target.ivDisturb = null;

        viewStart.setOnClickListener(null);
        viewStart = null;
        viewEnd.setOnClickListener(null);
        viewEnd = null;
    }
}
