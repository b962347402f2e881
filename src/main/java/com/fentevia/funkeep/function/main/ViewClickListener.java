/*
 * Adapts the sport fragment's click handling to a debounced listener, so quick repeated taps reach
 * onViewClick once and the fragment does not need to filter them itself.
 */
package com.fentevia.funkeep.function.main;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class ViewClickListener extends DebouncingOnClickListener {
    public final SportMainFragment fragment;

    public ViewClickListener(SportMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        // Passes the clicked view along so onViewClick can branch on its id.
        fragment.onViewClick(view);
    }
}
