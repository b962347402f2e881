/*
 * Dialog button listener that dismisses the dialog and then starts
 * MainActivity.notificationSettingsIntent from the given activity.
 */
package app.dialog;

import android.content.DialogInterface;

import com.fentevia.funkeep.main.MainActivity;

public final class StartMainClickListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;

    public StartMainClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface paramDialogInterface, int paramInt) {
        paramDialogInterface.dismiss();
        // The static intent is read when the click happens, so whatever it holds at that moment is
        // what gets launched.
        activity.startActivity(MainActivity.notificationSettingsIntent);
    }
}
