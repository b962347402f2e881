/*
 * Debounced click listener for the pause button; accepted clicks go to TrackFragment.onViewClick,
 * which pauses while tracking and otherwise opens the map-choice dialog.
 */
package com.fentevia.funkeep.function.track;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class PauseClickListener extends DebouncingOnClickListener {
    public final TrackFragment fragment;

    public PauseClickListener(TrackFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void doClick(View v) {
        fragment.onViewClick(v);
    }

}
