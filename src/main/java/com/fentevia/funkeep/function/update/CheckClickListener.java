/*
 * Forwards debounced clicks on the update check button to UpdateFragment.onViewClick, which
 * chooses the action from the clicked view's id.
 */
package com.fentevia.funkeep.function.update;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class CheckClickListener extends DebouncingOnClickListener {
    public final UpdateFragment fragment;
    public CheckClickListener(UpdateFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        this.fragment.onViewClick(view);
    }
}
