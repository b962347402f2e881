/*
 * Binds MainActivity's pager and tab indicator from the layout and clears them on unbind, in the
 * form ButterKnife generates. findRequiredViewAsType throws if a view id is missing or has the
 * wrong type.
 */
package com.fentevia.funkeep.main;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.control.tabs.AlphaTabsIndicator;
import com.hein.funtest.R;

public class MainActivity_ViewBinding implements Unbinder {
    public MainActivity target;

    @UiThread
    public MainActivity_ViewBinding(MainActivity target, View source) {
        this.target = target;

        target.pagerMain = Utils.findRequiredViewAsType(source, R.id.vp_main, "field 'pagerMain'", ViewPager.class);
        target.tabsIndicator = Utils.findRequiredViewAsType(source, R.id.tab_indicator_main, "field 'tabsIndicator'", AlphaTabsIndicator.class);
    }

    @Override
    @CallSuper
    public final void unbind() {
        MainActivity target = this.target;
        // The first unbind clears target, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.pagerMain = null;
        target.tabsIndicator = null;
    }
}
