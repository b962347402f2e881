/*
 * Forwards a click on a bound view to PageActivity.onViewClick. DebouncingOnClickListener drops
 * clicks that arrive too close together, so a quick double tap reaches onViewClick only once.
 */
package com.fentevia.funkeep.function.page;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class ViewClickListener extends DebouncingOnClickListener
{
    public final PageActivity activity;

    public ViewClickListener(PageActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void doClick(View view)
    {
        this.activity.onViewClick(view);
    }
}
