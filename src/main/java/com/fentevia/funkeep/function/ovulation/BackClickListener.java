/*
 * Forwards debounced clicks on the back image to the settings activity's onClick, where the view
 * id selects closing the screen.
 */
package com.fentevia.funkeep.function.ovulation;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class BackClickListener extends DebouncingOnClickListener {
    public final OvulationSettActivity activity;

    public BackClickListener(OvulationSettActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onClick(view);
    }
}
