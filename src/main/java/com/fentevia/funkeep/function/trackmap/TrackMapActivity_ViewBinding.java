/*
 * Butter Knife binding for TrackMapActivity: the constructor fills the toolbar and title fields
 * from the source view, and unbind clears them again.
 */
package com.fentevia.funkeep.function.trackmap;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hein.funtest.R;

public class TrackMapActivity_ViewBinding implements Unbinder {
    public TrackMapActivity target;

    @UiThread
    public TrackMapActivity_ViewBinding(TrackMapActivity target, View source) {
        this.target = target;
        // findRequiredViewAsType fails, naming the quoted field, if the view is missing or is not
        // of the given type.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_theme, "field 'toolbar'", Toolbar.class);
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_theme_title, "field 'toolbarTitle'", TextView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public final void unbind() {
        TrackMapActivity target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.toolbar = null;
        target.toolbarTitle = null;
    }
}
