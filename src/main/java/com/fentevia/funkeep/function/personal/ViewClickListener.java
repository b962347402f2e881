/*
 * Forwards a click on a bound view to PersonalActivity.onViewClick. DebouncingOnClickListener
 * drops clicks that arrive too close together, so a double tap on save runs the save handler only
 * once.
 */
package com.fentevia.funkeep.function.personal;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class ViewClickListener extends DebouncingOnClickListener
{
    public final PersonalActivity activity;

    public ViewClickListener(PersonalActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void doClick(View view)
    {
        this.activity.onViewClick(view);
    }
}
