/*
 * Binds the toolbar and its title TextView into TrackHistoryActivity; findRequiredViewAsType
 * throws if either view is missing or has the wrong type.
 */
package com.fentevia.funkeep.function.trackhistory;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hein.funtest.R;

public class TrackHistoryActivity_ViewBinding implements Unbinder {
    public TrackHistoryActivity target;

    @UiThread
    public TrackHistoryActivity_ViewBinding(TrackHistoryActivity target, View source) {
        this.target = target;
        
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_theme, "field 'toolbar'", Toolbar.class);
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_theme_title, "field 'toolbarTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public final void unbind() {
        TrackHistoryActivity target = this.target;

        // A second unbind throws, because target is cleared on the first call; the activity's
        // bound view fields are then nulled.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.toolbar = null;
        target.toolbarTitle = null;
    }
}
