/*
 * Handles the Samsung choice in the phone menu. It shows the Samsung label and instructions in the
 * activity's two text views, then closes the dialog passed in at construction.
 */
package com.fentevia.funkeep.function.minesett;

import android.app.Dialog;
import android.view.View;

import app.util.ResourceUtils;

import com.hein.funtest.R;

public final class SamsungClickListener implements View.OnClickListener {
    public final PermissionSettingActivity activity;
    public final Dialog dialog;
    public SamsungClickListener(PermissionSettingActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override public final void onClick(View view) {
        activity.tvPhone.setText(ResourceUtils.c(R.string.popup_permission_samsung));
        activity.tvPhoneSettContent.setText(ResourceUtils.c(R.string.permission_sett_means_content_samsung));

        // The dialog is closed only after both texts are updated, and this listener closes only
        // that one dialog.
        dialog.dismiss();
    }
}
