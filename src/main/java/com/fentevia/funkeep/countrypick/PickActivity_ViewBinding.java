/*
 * Connects PickActivity's view fields to the views in its layout and later releases them, in
 * Butter Knife's binding style: the constructor looks up each view by id and type, and unbind
 * clears every field so the activity no longer holds them.
 */
package com.fentevia.funkeep.countrypick;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hein.funtest.R;

public class PickActivity_ViewBinding implements Unbinder {
    private PickActivity target;

    @UiThread
    public PickActivity_ViewBinding(PickActivity target) {
        // The one-argument form searches the window's decor view, so the activity's content view
        // must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PickActivity_ViewBinding(PickActivity target, View source) {
        this.target = target;
        // findRequiredViewAsType throws if a view is missing or of another type, naming the quoted
        // field, so layout ids and fields must stay in step.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_theme, "field 'toolbar'", Toolbar.class);
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_theme_title, "field 'toolbarTitle'", TextView.class);
        target.toolbarMenu = Utils.findRequiredViewAsType(source, R.id.toolbar_theme_menu, "field 'toolbarMenu'", TextView.class);
        target.rvPick = Utils.findRequiredViewAsType(source, R.id.rv_pick, "field 'rvPick'", RecyclerView.class);
        target.rvPickTwo = Utils.findRequiredViewAsType(source, R.id.rv_pickTwo, "field 'rvPickTwo'", RecyclerView.class);
        target.side = Utils.findRequiredViewAsType(source, R.id.side, "field 'side'", SideBar.class);
        target.tvLetter = Utils.findRequiredViewAsType(source, R.id.tv_letter, "field 'tvLetter'", TextView.class);
        target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edtSearch, "field 'edtSearch'", EditText.class);
        target.tbLocation = Utils.findRequiredViewAsType(source, R.id.tb_location, "field 'tbLocation'", ToggleButton.class);
        target.rlSearch = Utils.findRequiredViewAsType(source, R.id.rlSearch, "field 'rlSearch'", RelativeLayout.class);
        target.rlRy = Utils.findRequiredViewAsType(source, R.id.rlRy, "field 'rlRy'", RelativeLayout.class);
        target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tvLocation, "field 'tvLocation'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PickActivity target = this.target;
        // A second unbind throws because target is already null; target is cleared before the
        // fields so the binding keeps no reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.toolbarTitle = null;
        target.toolbarMenu = null;
        target.rvPick = null;
        target.rvPickTwo = null;
        target.side = null;
        target.tvLetter = null;
        target.edtSearch = null;
        target.tbLocation = null;
        target.rlSearch = null;
        target.rlRy = null;
        target.tvLocation = null;
    }
}
