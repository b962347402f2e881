/*
 * Forwards debounced clicks on the previous-date arrow to SportFragment.onViewClick, which
 * switches on the clicked view's id.
 */
package com.fentevia.funkeep.function.sport;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class PreviousDateClickListener extends DebouncingOnClickListener {
    public final SportFragment fragment;

    public PreviousDateClickListener(SportFragment fg) {
        fragment = fg;
    }

    @Override
    public void doClick(View view) {
        fragment.onViewClick(view);
    }
}
