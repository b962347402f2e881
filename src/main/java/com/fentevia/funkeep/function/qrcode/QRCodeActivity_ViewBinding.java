/*
 * Binds QRCodeActivity's view fields to views found under source. It attaches the three debounced
 * listeners that route to onViewClick, and keeps the three clickable views so unbind can detach
 * them. unbind nulls the target's fields and listeners, and it may run once only.
 */
package com.fentevia.funkeep.function.qrcode;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hein.funtest.R;

public class QRCodeActivity_ViewBinding implements Unbinder {
    public QRCodeActivity target;

    public View toolbarMenuViewSource;
    public View tvCodeSaveViewSource;
    public View tvCodeDeleteViewSource;

    @UiThread
    public QRCodeActivity_ViewBinding(QRCodeActivity target, View source) {
        this.target = target;

        View view;
        // The quoted description names the field in the error that butterknife raises when the
        // view is absent or has the wrong type.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_theme, "field 'toolbar'", Toolbar.class);
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_theme_title, "field 'toolbarTitle'", TextView.class);
        // Finding and casting are split so that the raw View can be kept for unbind and given its
        // click listener.
        view = Utils.findRequiredView(source, R.id.toolbar_theme_menu, "field 'toolbarMenu' and method 'onViewClick'");
        target.toolbarMenu = Utils.castView(view, R.id.toolbar_theme_menu, "field 'toolbarMenu'", TextView.class);
        toolbarMenuViewSource = view;
        view.setOnClickListener(new ToolbarMenuClickListener(target));
        target.viewGroup = Utils.findRequiredViewAsType(source, R.id.viewGroup, "field 'viewGroup'", LinearLayout.class);
        target.viewPagerImage = Utils.findRequiredViewAsType(source, R.id.viewpagerImage, "field 'viewPagerImage'", ViewPager.class);
        target.tvCodeName = Utils.findRequiredViewAsType(source, R.id.tvCodeName, "field 'tvCodeName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_code_save, "field 'tvCodeSave' and method 'onViewClick'");
        target.tvCodeSave = Utils.castView(view, R.id.tv_code_save, "field 'tvCodeSave'", TextView.class);
        tvCodeSaveViewSource = view;
        view.setOnClickListener(new SaveClickListener(target));
        view = Utils.findRequiredView(source, R.id.tv_code_delete, "field 'tvCodeDelete' and method 'onViewClick'");
        target.tvCodeDelete = Utils.castView(view, R.id.tv_code_delete, "field 'tvCodeDelete'", TextView.class);
        tvCodeDeleteViewSource = view;
        view.setOnClickListener(new DeleteClickListener(target));
    }

    @Override
    @CallSuper
    public void unbind() {
        QRCodeActivity target = this.target;
        // A second unbind throws, because target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.toolbarTitle = null;
        target.toolbarMenu = null;
        target.viewGroup = null;
        target.viewPagerImage = null;
        target.tvCodeName = null;
        target.tvCodeSave = null;
        target.tvCodeDelete = null;

        // Removing the listeners stops the views from holding the activity through them.
        toolbarMenuViewSource.setOnClickListener(null);
        toolbarMenuViewSource = null;
        tvCodeSaveViewSource.setOnClickListener(null);
        tvCodeSaveViewSource = null;
        tvCodeDeleteViewSource.setOnClickListener(null);
        tvCodeDeleteViewSource = null;
    }
}
