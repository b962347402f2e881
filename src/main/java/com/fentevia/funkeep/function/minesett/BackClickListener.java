/*
 * A debounced back-arrow handler: ButterKnife's base class drops repeat clicks, then the view is
 * passed to the activity's onClick switch.
 */
package com.fentevia.funkeep.function.minesett;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class BackClickListener extends DebouncingOnClickListener {
    public final PermissionSettingActivity activity;
    public BackClickListener(PermissionSettingActivity activity) {
        this.activity = activity;
    }

    @Override public void doClick(View v) {
        this.activity.onClick(v);
    }

}
