/*
 * Forwards debounced clicks on the cycle-length text to the activity's onClick, which opens a
 * number dialog starting at the saved cycle index.
 */
package com.fentevia.funkeep.function.ovulation;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class MenstrualCycleClickListener extends DebouncingOnClickListener {
    public final OvulationSettActivity activity;

    public MenstrualCycleClickListener(OvulationSettActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onClick(view);
    }
}
