/*
 * Binds the activity's toolbar and title views from the given root view and clears them again on
 * unbind. Unbinding can happen only once, because a second call throws.
 */
package com.fentevia.funkeep.function.detailstemp;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hein.funtest.R;

public class TempDetailActivity_ViewBinding implements Unbinder {
    public TempDetailActivity target;

    @UiThread
    public TempDetailActivity_ViewBinding(TempDetailActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type, so the layout must
        // contain both views.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_theme, "field 'toolbar'", Toolbar.class);
        target.titleName = Utils.findRequiredViewAsType(source, R.id.toolbar_theme_title, "field 'titleName'", TextView.class);
    }

    @Override
    @CallSuper
    public final void unbind() {
        TempDetailActivity target = this.target;
        // Clearing target before the fields is what makes the once-only rule hold.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.titleName = null;
    }
}
