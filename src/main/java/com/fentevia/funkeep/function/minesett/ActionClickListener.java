/*
 * Handles a click in one of two ways chosen by mode. Mode 0 treats the owner as the permission
 * screen and shows the OPPO label and instructions. Any other mode treats the owner as the track
 * fragment and starts tracking.
 */
package com.fentevia.funkeep.function.minesett;

import android.app.Dialog;
import android.view.View;

import app.util.ResourceUtils;

import com.hein.funtest.R;
import com.fentevia.funkeep.function.track.TrackFragment;
import com.fentevia.funkeep.view.AlertDialogView;

final public class ActionClickListener implements View.OnClickListener {
    public final int mode;
    public final Object owner;
    public final Dialog dialog;

    public ActionClickListener(Object owner, Dialog dialog, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    final public void onClick(View view) {
        // The casts depend on mode matching the owner: mode 0 with any owner that is not a
        // PermissionSettingActivity throws a ClassCastException.
        switch (mode) {
            case 0: {
                ((PermissionSettingActivity)owner).tvPhone.setText(ResourceUtils.c(R.string.popup_permission_oppo));
                ((PermissionSettingActivity)owner).tvPhoneSettContent.setText(ResourceUtils.c(R.string.permission_sett_means_content_oppo));

                dialog.dismiss();
                return;
            }
            default: {
                int type = TrackFragment.TYPE_RUN;
                ((TrackFragment)owner).checkLocationAndStart();
                ((AlertDialogView)dialog).dismiss();
                ((TrackFragment)owner).sportType = 1;
                return;
            }
        }
    }
}
