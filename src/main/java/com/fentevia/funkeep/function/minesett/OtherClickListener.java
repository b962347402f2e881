/*
 * Handles the "other phone" choice in the phone menu dialog. It writes the generic label and
 * instructions into the activity's two text views, then closes the dialog it was built with.
 */
package com.fentevia.funkeep.function.minesett;

import android.app.Dialog;
import android.view.View;

import app.util.ResourceUtils;

import com.hein.funtest.R;

public final class OtherClickListener implements View.OnClickListener {
    public final PermissionSettingActivity activity;
    public final Dialog dialog;
    public OtherClickListener(PermissionSettingActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override public final void onClick(View view) {
        activity.tvPhone.setText(ResourceUtils.c(R.string.popup_permission_other));
        activity.tvPhoneSettContent.setText(ResourceUtils.c(R.string.permission_sett_means_content_other));

        // Closing comes last, so the menu disappears only once both texts have changed.
        dialog.dismiss();
    }
}
