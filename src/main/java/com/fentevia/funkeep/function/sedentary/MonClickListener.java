/*
 * Passes a click on the Monday label, tv_remind_repeat_mon, to SedentaryFragment.onViewClick. The
 * ButterKnife base class drops further clicks until the main thread's next pass.
 */
package com.fentevia.funkeep.function.sedentary;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class MonClickListener extends DebouncingOnClickListener {
    private final SedentaryFragment fragment;

    public MonClickListener(SedentaryFragment sedentaryFragment) {
        this.fragment = sedentaryFragment;
    }

    @Override
    public void doClick(View view) {
        this.fragment.onViewClick(view);
    }
}
