/*
 * Debounced click listener for the map button that passes each accepted click to the owning
 * TrackFragment's onViewClick, where the view id picks the action.
 */
package com.fentevia.funkeep.function.track;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class MapClickListener extends DebouncingOnClickListener {
    public final TrackFragment fragment;

    public MapClickListener(TrackFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void doClick(View v) {
        fragment.onViewClick(v);
    }
}
