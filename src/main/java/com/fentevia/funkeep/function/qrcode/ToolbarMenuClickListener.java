/*
 * Forwards each debounced click from the view it is attached to into QRCodeActivity.onViewClick,
 * which picks the action by view id.
 */
package com.fentevia.funkeep.function.qrcode;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class ToolbarMenuClickListener extends DebouncingOnClickListener {
    public final QRCodeActivity activity;

    public ToolbarMenuClickListener(QRCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClick(view);
    }
}
