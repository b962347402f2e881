/*
 * Forwards debounced taps on the version text to UpdateFragment.onViewClick, where repeated taps
 * count toward opening the developer dialog.
 */
package com.fentevia.funkeep.function.update;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class VersionClickListener extends DebouncingOnClickListener {
    public final UpdateFragment fragment;
    public VersionClickListener(UpdateFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        this.fragment.onViewClick(view);
    }
}
