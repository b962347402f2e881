/*
 * Binds TrackActivity's views: the constructor finds the toolbar and its title view under the
 * given root and stores them in the activity's fields, and unbind clears those fields.
 * findRequiredViewAsType throws if a view is missing or has the wrong type.
 */
package com.fentevia.funkeep.function.track;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hein.funtest.R;

public class TrackActivity_ViewBinding implements Unbinder {
    public TrackActivity target;

    @UiThread
    public TrackActivity_ViewBinding(TrackActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_theme, "field 'toolbar'", Toolbar.class);
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_theme_title, "field 'toolbarTitle'",
                TextView.class);
    }

    @Override
    @CallSuper
    public final void unbind() {
        TrackActivity target = this.target;
        // Target is set to null first, so a second unbind call throws instead of clearing the
        // fields twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.toolbar = null;
        target.toolbarTitle = null;
    }
}
