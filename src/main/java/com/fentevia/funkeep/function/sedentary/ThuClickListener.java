package com.fentevia.funkeep.function.sedentary;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards clicks on the Thursday repeat label to onViewClick. The base class drops rapid repeats.
 */
public final class ThuClickListener extends DebouncingOnClickListener {
    public ThuClickListener(SedentaryFragment sedentaryFragment) {
        this.fragment = sedentaryFragment;
    }

    private final SedentaryFragment fragment;

    @Override
    public void doClick(View view) {
        this.fragment.onViewClick(view);
    }
}
