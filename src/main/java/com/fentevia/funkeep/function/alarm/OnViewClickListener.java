/*
 * Forwards the add button's click to AlarmFragment.onViewClick, with ButterKnife's debouncing base
 * class filtering rapid repeated clicks first.
 */
package com.fentevia.funkeep.function.alarm;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class OnViewClickListener extends DebouncingOnClickListener {
    public final AlarmFragment fragment;

    public OnViewClickListener(AlarmFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onViewClick();
    }
}
