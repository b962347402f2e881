/*
 * Passes a click on the interval row, ll_sedentary_after, to SedentaryFragment.onViewClick. The
 * ButterKnife base class drops further clicks until the main thread's next pass.
 */
package com.fentevia.funkeep.function.sedentary;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class AfterClickListener extends DebouncingOnClickListener {
    public AfterClickListener(SedentaryFragment sedentaryFragment) {
        this.fragment = sedentaryFragment;
    }

    private final SedentaryFragment fragment;

    @Override
    public void doClick(View view) {
        this.fragment.onViewClick(view);
    }
}
