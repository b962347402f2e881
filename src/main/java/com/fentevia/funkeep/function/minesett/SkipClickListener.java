/*
 * A debounced handler for the skip link: ButterKnife's base class drops repeat clicks, then the
 * view is passed to the activity's onClick.
 */
package com.fentevia.funkeep.function.minesett;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class SkipClickListener extends DebouncingOnClickListener {

    public final PermissionSettingActivity activity;
    public SkipClickListener(PermissionSettingActivity activity) {
        this.activity = activity;
    }

    @Override public void doClick(View v) {
        this.activity.onClick(v);
    }

}
