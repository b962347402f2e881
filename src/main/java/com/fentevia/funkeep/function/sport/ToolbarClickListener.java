/*
 * Forwards debounced clicks on the activity's toolbar title to SportActivity.onViewClick, which
 * opens the sport-type popup.
 */
package com.fentevia.funkeep.function.sport;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class ToolbarClickListener extends DebouncingOnClickListener {
    public final SportActivity activity;

    public ToolbarClickListener(SportActivity act) {
        this.activity = act;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClick(view);
    }
}
