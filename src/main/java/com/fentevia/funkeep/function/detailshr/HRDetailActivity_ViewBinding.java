/*
 * Looks up the activity's toolbar and title views in a given root view and stores them in its
 * fields, then clears those fields again on unbind.
 */
package com.fentevia.funkeep.function.detailshr;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hein.funtest.R;

public class HRDetailActivity_ViewBinding implements Unbinder
{
    public HRDetailActivity target;
    
    @UiThread
    public HRDetailActivity_ViewBinding(HRDetailActivity target, View source)
    {
        this.target = target;
        
        // Fails if the id is missing from the layout or the view is not of the given type.
        target.toolbar = Utils.findRequiredViewAsType(source,
            R.id.toolbar_theme, "field 'toolbar'", Toolbar.class);
        target.titleName = Utils.findRequiredViewAsType(source,
            R.id.toolbar_theme_title, "field 'titleName'", TextView.class);
    }
    
    @Override
    @CallSuper
    public final void unbind()
    {
        HRDetailActivity target = this.target;
        // A second unbind fails with IllegalStateException, because target was nulled on the
        // first.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        
        target.toolbar = null;
        target.titleName = null;
    }
}
