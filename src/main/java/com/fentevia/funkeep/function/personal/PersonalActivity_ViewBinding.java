/*
 * Binds PersonalActivity's three toolbar views by id and routes clicks on the menu view to
 * onViewClick through a debouncing ViewClickListener. unbind clears the activity's fields and the
 * listener exactly once, and a second call throws IllegalStateException.
 */
package com.fentevia.funkeep.function.personal;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hein.funtest.R;

public class PersonalActivity_ViewBinding implements Unbinder
{
    public PersonalActivity target;

    public View menuView;

    @UiThread
    public PersonalActivity_ViewBinding(PersonalActivity target, View source)
    {
        this.target = target;

        View view;
        // Butter Knife's required-view lookups throw when the id is missing from the layout, and
        // the quoted text names the field in that error.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_theme, "field 'toolbar'", Toolbar.class);
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_theme_title, "field 'toolbarTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.toolbar_theme_menu, "field 'toolbarMenu' and method 'onViewClick'");
        target.toolbarMenu = Utils.castView(view, R.id.toolbar_theme_menu, "field 'toolbarMenu'", TextView.class);
        // The menu view is held here because unbind must remove its click listener after the
        // activity's fields are cleared.
        this.menuView = view;
        view.setOnClickListener(new ViewClickListener(target));
    }

    @Override
    @CallSuper
    public final void unbind()
    {
        PersonalActivity target = this.target;
        if(target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.toolbar = null;
        target.toolbarTitle = null;
        target.toolbarMenu = null;

        this.menuView.setOnClickListener(null);
        this.menuView = null;
    }
}
