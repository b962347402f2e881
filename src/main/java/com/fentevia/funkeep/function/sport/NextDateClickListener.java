/*
 * Forwards debounced clicks on the next-date arrow to SportFragment.onViewClick, which tells the
 * two arrows apart by view id.
 */
package com.fentevia.funkeep.function.sport;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class NextDateClickListener extends DebouncingOnClickListener {
    public final SportFragment fragment;

    public NextDateClickListener(SportFragment fg) {
        fragment = fg;
    }

    @Override
    public void doClick(View view) {
        fragment.onViewClick(view);
    }
}
