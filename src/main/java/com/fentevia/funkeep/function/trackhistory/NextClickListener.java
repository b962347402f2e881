/*
 * Forwards clicks on the view it is attached to, the next-date arrow, to
 * TrackHistoryFragment.onViewClick after DebouncingOnClickListener filters rapid repeat taps.
 */
package com.fentevia.funkeep.function.trackhistory;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class NextClickListener extends DebouncingOnClickListener {
    private final TrackHistoryFragment fragment;

    public NextClickListener(TrackHistoryFragment fragment) {
        super();

        this.fragment = fragment;
    }

    @Override
    public void doClick(View v) {
        this.fragment.onViewClick(v);
    }
}
