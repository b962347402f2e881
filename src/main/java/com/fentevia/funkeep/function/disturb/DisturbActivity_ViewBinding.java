/*
 * Binds DisturbActivity's three toolbar views from the source view and routes taps on the menu
 * text to onViewClick through a debouncing click listener. unbind reverses this: it clears the
 * activity's fields and the listener, and a second call throws IllegalStateException.
 */
package com.fentevia.funkeep.function.disturb;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hein.funtest.R;

public class DisturbActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind; a null value means the bindings are already
     * cleared.
     */
    public DisturbActivity target;

    /**
     * Held here so unbind can still remove the click listener after the activity's toolbarMenu
     * field is nulled.
     */
    public View viewToolbarMenu;

    @UiThread
    public DisturbActivity_ViewBinding(final DisturbActivity target, View source) {
        this.target = target;

        View view;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_theme, "field 'toolbar'", Toolbar.class);
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_theme_title, "field 'toolbarTitle'", TextView.class);
        // One lookup serves both the field and the click handler, so the failure message names
        // both uses.
        view = Utils.findRequiredView(source, R.id.toolbar_theme_menu, "field 'toolbarMenu' and method 'onViewClick'");
        target.toolbarMenu = Utils.castView(view, R.id.toolbar_theme_menu, "field 'toolbarMenu'", TextView.class);
        viewToolbarMenu = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        DisturbActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.toolbarTitle = null;
        target.toolbarMenu = null;

        viewToolbarMenu.setOnClickListener(null);
        viewToolbarMenu = null;
    }
}
