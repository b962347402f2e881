/*
 * Dialog button listener that opens the system notification settings page for this app, using
 * MainActivity as the context that starts it. On API 26 and later it passes the package through
 * Settings.EXTRA_APP_PACKAGE. On API 21 to 25 it passes the package name and the app uid under
 * older extra keys as well. If starting the settings screen throws, it falls back to
 * NotificationUtils.openAppDetails.
 */
package app.dialog;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;

import app.util.NotificationUtils;

import com.fentevia.funkeep.main.MainActivity;

import app.fragment.LogUtil;

public final class NotificationSettingsClickListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;

    public NotificationSettingsClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent();
        int v = NotificationUtils.flag;
        MainActivity mainActivity = activity;
        // FLAG_ACTIVITY_NEW_TASK makes the settings screen start in its own task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        LogUtil.logError("startToNotificationEnableSetting  ");
        // Below Lollipop neither branch runs, so the click does nothing there.
        int sdkVersion = Build.VERSION.SDK_INT;
        if (sdkVersion >= Build.VERSION_CODES.O) {
            try {
                intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                intent.putExtra(Settings.EXTRA_APP_PACKAGE, mainActivity.getPackageName());
                mainActivity.startActivity(intent);
            } catch (Exception e) {
                NotificationUtils.openAppDetails(mainActivity);
            }
        } else if (sdkVersion >= Build.VERSION_CODES.LOLLIPOP) {
            // Older releases read the package and uid under different extra keys, so every variant
            // is supplied.
            intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
            intent.putExtra("app_package", mainActivity.getPackageName());
            intent.putExtra("android.provider.extra.APP_PACKAGE", mainActivity.getPackageName());
            intent.putExtra("app_uid", mainActivity.getApplicationInfo().uid);
            try {
                mainActivity.startActivity(intent);
            } catch (Exception e) {
                NotificationUtils.openAppDetails(mainActivity);
            }
        }
    }
}
