/*
 * Binds SportMainFragment's toolbar, title, GPS text, indicator and pager fields to their views by
 * id, and gives the GPS text a debounced click listener that calls the fragment's onViewClick.
 * unbind nulls those fields and the listener again, and must run at most once per binding.
 */
package com.fentevia.funkeep.function.main;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hein.funtest.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class SportMainFragment_ViewBinding implements Unbinder {
    public SportMainFragment target;

    /**
     * Kept so unbind can remove the click listener after the target's field is already cleared.
     */
    public View homeGpsView;

    @UiThread
    public SportMainFragment_ViewBinding(final SportMainFragment target, View source) {
        this.target = target;

        View view;
        // findRequired lookups throw if the id is missing from the layout, and the quoted string
        // names the field in that error.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_main, "field 'toolbar'", Toolbar.class);
        target.titleName = Utils.findRequiredViewAsType(source, R.id.toolbar_main_title, "field 'titleName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.toolbar_main_home_tvgps, "field 'toolbar_main_home_tvgps' and method 'onViewClick'");
        target.toolbar_main_home_tvgps = Utils.castView(view, R.id.toolbar_main_home_tvgps, "field 'toolbar_main_home_tvgps'", TextView.class);
        homeGpsView = view;
        view.setOnClickListener(new ViewClickListener(target));
        target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
        target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public final void unbind() {
        SportMainFragment target = this.target;
        // Clearing target first makes a second unbind call throw instead of touching views that
        // were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.titleName = null;
        target.toolbar_main_home_tvgps = null;
        target.magicIndicator = null;
        target.view_pager = null;

        // Removing the listener drops its reference to the fragment held by the view.
        homeGpsView.setOnClickListener(null);
        homeGpsView = null;
    }
}
