/*
 * Debounced click listener for the stop button; accepted clicks go to TrackFragment.onViewClick,
 * which opens the dialog that ends the session.
 */
package com.fentevia.funkeep.function.track;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class StopClickListener extends DebouncingOnClickListener {
    public final TrackFragment fragment;

    public StopClickListener(TrackFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void doClick(View v) {
        fragment.onViewClick(v);
    }

}
