/*
 * A debounced handler for the settings icon: ButterKnife's base class drops repeat clicks, then
 * onClick opens the brand menu.
 */
package com.fentevia.funkeep.function.minesett;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class SettingClickListener extends DebouncingOnClickListener {
    public final PermissionSettingActivity activity;
    public SettingClickListener(PermissionSettingActivity activity) {
        this.activity = activity;
    }

    @Override public void doClick(View v) {
        this.activity.onClick(v);
    }

}
