/*
 * Butter Knife binder that finds the activity's toolbar and title views in the given source view,
 * failing if either is absent or of the wrong type, and nulls both on unbind.
 */
package com.fentevia.funkeep.function.bpdetails;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hein.funtest.R;

public class BPDetailActivity_ViewBinding implements Unbinder {
    public BPDetailActivity target;

    @UiThread
    public BPDetailActivity_ViewBinding(BPDetailActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_theme, "field 'toolbar'", Toolbar.class);
        target.titleName = Utils.findRequiredViewAsType(source, R.id.toolbar_theme_title, "field 'titleName'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        BPDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so a second unbind hits the check above and throws.
        this.target = null;

        target.toolbar = null;
        target.titleName = null;
    }
}
