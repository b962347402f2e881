/*
 * Click handler for a dialog that opens the system location settings screen. kind picks the owner
 * cast: 0 means a ConnectActivity, and any other value means a TrackFragment. Both branches then
 * dismiss the dialog, and the button value passed to onClick is not used.
 */
package app.ui.bribevia;

import android.content.DialogInterface;
import android.content.Intent;

import com.fentevia.funkeep.function.connect.ConnectActivity;
import com.fentevia.funkeep.function.track.TrackFragment;

// 设置定位弹框
public final class LocationSettingsClickListener implements DialogInterface.OnClickListener {

    public final int kind;
    public final Object owner;

    public LocationSettingsClickListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int i = this.kind;
        Object obj = this.owner;
        switch (i) {
            case 0:
                Intent intent = new Intent("android.settings.LOCATION_SOURCE_SETTINGS");
                ((ConnectActivity) obj).startActivity(intent);
                // Dismisses the dialog only after the settings activity has been started.
                dialog.dismiss();
                break;
            default:
                intent = new Intent("android.settings.LOCATION_SOURCE_SETTINGS");
                ((TrackFragment) obj).startActivity(intent);
                dialog.dismiss();
                break;
        }
    }
}
