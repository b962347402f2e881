package app.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * Fallback for the notification-settings shortcut: when the notification screen cannot be
 * opened, the app's details page in system settings is opened instead.
 */
public final class NotificationUtils {
    /**
     * Read by NotificationSettingsClickListener before it builds its intent; nothing sets it.
     */
    public static int flag;

    private NotificationUtils() {
    }

    public static void openAppDetails(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }
}
