/*
 * Forwards debounced clicks on the period-length text to the activity's onClick, which opens a
 * number dialog starting at the saved index.
 */
package com.fentevia.funkeep.function.ovulation;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class MensesLengthClickListener extends DebouncingOnClickListener {
    public final OvulationSettActivity activity;

    public MensesLengthClickListener(OvulationSettActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onClick(view);
    }
}
