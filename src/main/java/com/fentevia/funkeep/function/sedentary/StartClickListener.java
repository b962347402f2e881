package com.fentevia.funkeep.function.sedentary;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards clicks on the start-time row to onViewClick. The base class drops rapid repeat clicks.
 */
public final class StartClickListener extends DebouncingOnClickListener {
    public StartClickListener(SedentaryFragment sedentaryFragment) {
        this.fragment = sedentaryFragment;
    }

    private final SedentaryFragment fragment;

    @Override
    public void doClick(View view) {
        this.fragment.onViewClick(view);
    }
}
