/*
 * Builds a persistent, silent notification whose title is the given text and whose tap opens
 * MainActivity, then shows it. On API 26 and above it first registers a channel with lights,
 * vibration and sound turned off. The built notification carries the foreground-service and
 * only-alert-once flags. It is handed to startForeground when the app object is a Service on API
 * 26 to 33. Otherwise it is posted through NotificationManager, but only if PermissionChecker
 * reports POST_NOTIFICATIONS as granted.
 */
package app.util;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.hein.funtest.R;
import com.fentevia.funkeep.main.App;
import com.fentevia.funkeep.main.MainActivity;

import app.permission.PermissionUtils;
import app.permission.PermissionChecker;

public final class NotificationHelper {

    public static void showTrackingNotification(App app, String title) {
        // If the NotificationManager is null, channel creation and posting are both skipped, and
        // the builder is never used.
        NotificationManager notificationManager =
                (NotificationManager) app.getSystemService(android.content.Context.NOTIFICATION_SERVICE);
        int resId;
        String channelId;
        Notification notification;
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(app);
        notificationBuilder.setOngoing(true);
        String channelName;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            resId = R.string.track_step;
            channelName = app.getString(resId);
            // The channel id and both display calls share the same number, so each call replaces
            // the notification already shown instead of adding another.
            channelId = "CHANNEL_2293760";
            NotificationChannel notificationChannel =
                    new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_DEFAULT);
            notificationChannel.enableLights(false);
            notificationChannel.enableVibration(false);
            notificationChannel.setSound(null, null);
            if (notificationManager != null) {
                // Registering an existing channel id again keeps the settings the user has
                // changed, so this method can be called repeatedly.
                notificationManager.createNotificationChannel(notificationChannel);
            }
            notificationBuilder.setChannelId(channelId);
        }
        notificationBuilder.setSmallIcon(R.mipmap.ic_launcher);
        notificationBuilder.setAutoCancel(false);
        notificationBuilder.setVibrate(new long[0]);
        notificationBuilder.setSound(null);
        notificationBuilder.setOngoing(true);
        notificationBuilder.setContentTitle(title);
        notificationBuilder.setContentText("");
        notificationBuilder.setLargeIcon(BitmapFactory.decodeResource(app.getResources(), R.mipmap.ic_launcher));
        notificationBuilder.setDefaults(8);
        // From API 31 the intent is only immutable; below that it is also one-shot, so it can be
        // sent once.
        int contentPendingIntentFlag =
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                ? PendingIntent.FLAG_IMMUTABLE
                : PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE;
        PendingIntent contentPendingIntent =
                PendingIntent.getActivity(
                        app, 0, new Intent(app, MainActivity.class), contentPendingIntentFlag);
        notificationBuilder.setContentIntent(contentPendingIntent);
        if (notificationManager != null) {
            notification = notificationBuilder.build();
            notification.flags |= Notification.FLAG_FOREGROUND_SERVICE;
            notification.flags |= Notification.FLAG_ONLY_ALERT_ONCE;
            // When the app object is a Service, the notification is shown only via startForeground
            // and only on API 26 to 33; outside that range this branch displays nothing.
            if ((Object) app instanceof Service) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && Build.VERSION.SDK_INT < 34) {
                    ((Service) (Object) app).startForeground(2293760, notification);
                }
            } else {
                if (PermissionChecker.hasAllPermissions(
                        app,
                        PermissionUtils.asArrayList(new String[]{Manifest.permission.POST_NOTIFICATIONS}))) {
                    notificationManager.notify(2293760, notification);
                }
            }
        }
    }
}
