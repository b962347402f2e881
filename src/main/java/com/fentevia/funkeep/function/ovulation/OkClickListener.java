/*
 * Forwards debounced clicks on the OK text to the activity's onClick, which checks, saves and
 * sends the settings.
 */
package com.fentevia.funkeep.function.ovulation;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class OkClickListener extends DebouncingOnClickListener {
    public final OvulationSettActivity activity;

    public OkClickListener(OvulationSettActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onClick(view);
    }
}
