/*
 * Fills AlmeMexActivity's three toolbar fields from views found in the source view, and sends
 * clicks on the menu text to onViewClick through a debouncing listener. The constructor and unbind
 * are a pair: unbind clears the fields, detaches the listener and may run only once.
 */
package com.fentevia.funkeep.function.detecthr;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hein.funtest.R;

/**
 * Binds the toolbar views into AlmeMexActivity and routes clicks on the menu text to onViewClick.
 */
public class AlmeMexActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, so it also records whether the binding has already been cleared.
     */
    public AlmeMexActivity target;

    public View viewToolbarThemeMenu;

    @UiThread
    public AlmeMexActivity_ViewBinding(final AlmeMexActivity target, View source) {
        this.target = target;

        View view;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_theme, "field 'toolbar'", Toolbar.class);
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_theme_title, "field 'toolbarTitle'", TextView.class);
        // The menu text is looked up once and used for both the field and the click listener. It
        // is also kept in viewToolbarThemeMenu so unbind can still reach it after the activity's
        // field is nulled.
        view = Utils.findRequiredView(source, R.id.toolbar_theme_menu, "field 'toolbarMenu' and method 'onViewClick'");
        target.toolbarMenu = Utils.castView(view, R.id.toolbar_theme_menu, "field 'toolbarMenu'", TextView.class);
        viewToolbarThemeMenu = view;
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
        AlmeMexActivity target = this.target;
        // A second unbind finds target already null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.toolbarTitle = null;
        target.toolbarMenu = null;

        // Removing the listener stops later taps from calling onViewClick on an activity whose
        // toolbar fields are now null.
        viewToolbarThemeMenu.setOnClickListener(null);
        viewToolbarThemeMenu = null;
    }
}
