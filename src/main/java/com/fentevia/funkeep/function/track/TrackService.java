/*
 * Bound service that turns session events into a foreground notification. On EventTrackService
 * state 0 it builds a notification that reopens TrackActivity and, on API 26 to 33, enters the
 * foreground. On state 1 it leaves the foreground on those same versions, and other states do
 * nothing. TrackActivity binds to it, but the returned TrackBinder has no methods, so the service
 * is controlled only through these events.
 */
package com.fentevia.funkeep.function.track;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import app.util.ResourceUtils;

import com.hein.funtest.R;
import com.fentevia.funkeep.base.BaseService;
import com.fentevia.funkeep.bean.EventTrackService;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

public class TrackService extends BaseService {

    /**
     * Set in onCreate and used as the context for the notification builders.
     */
    public TrackService self;

    @Nullable
    @Override
    public final IBinder onBind(Intent intent) {
        // Each bind gets a new, empty binder.
        return new TrackBinder();
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        self = this;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventTrackService event) {
        String title;
        // TrackFragment posts state 0 when tracking starts, and StopConfirmListener posts state 1.
        switch (event.getState()) {
            case 0:
                title = ResourceUtils.getString(R.string.track_run_title);
                Notification notification;
                // From API 26 a notification needs a channel. The channel id is the package name
                // and its name is the run title, with minimum importance and no badge. Creating a
                // channel that already exists only updates it, so repeated starts reuse the same
                // channel.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                    String id = getPackageName();
                    NotificationChannel notificationChannel = new NotificationChannel(id, title, NotificationManager.IMPORTANCE_MIN);
                    notificationChannel.setShowBadge(false);
                    // notificationManager is inherited from BaseService.
                    notificationManager.createNotificationChannel(notificationChannel);
                    Notification.Builder builder = new Notification.Builder(self, id);
                    int requestCode = 0;
                    Intent pendingIntent = new Intent(this, TrackActivity.class);
                    // Tapping opens TrackActivity with request code 0. API 31 and above require a
                    // mutability flag, so FLAG_IMMUTABLE is used there and FLAG_ONE_SHOT below.
                    builder.setContentIntent(android.os.Build.VERSION.SDK_INT >= 31 ? PendingIntent.getActivity(this, requestCode, pendingIntent, PendingIntent.FLAG_IMMUTABLE) : PendingIntent.getActivity(this, requestCode, pendingIntent, PendingIntent.FLAG_ONE_SHOT))
                            .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher))
                            .setContentTitle(title)
                            .setSmallIcon(R.mipmap.app_notify_icon)
                            .setContentText("")
                            .setWhen(System.currentTimeMillis());
                    notification = builder.build();
                } else {
                    // Reached only below API 26, where the channel id is ignored and the SDK check
                    // inside always picks FLAG_ONE_SHOT; the title here is the app name.
                    final NotificationCompat.Builder builder = new NotificationCompat.Builder(self, getPackageName());
                    builder.setContentIntent(android.os.Build.VERSION.SDK_INT >= 31 ? PendingIntent.getActivity(this, 0, new Intent(this, TrackActivity.class), PendingIntent.FLAG_IMMUTABLE) : PendingIntent.getActivity(this, 0, new Intent(this, TrackActivity.class), PendingIntent.FLAG_ONE_SHOT))
                            .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher))
                            .setContentTitle(ResourceUtils.getString(R.string.app_name))
                            .setSmallIcon(R.mipmap.app_notify_icon)
                            .setContentText("")
                            .setWhen(System.currentTimeMillis());
                    notification = builder.build();
                }
                // The notification id is the app_name resource id, which is non-zero as
                // startForeground requires. Below API 26 and from API 34 on, the notification is
                // built but never shown.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && Build.VERSION.SDK_INT < 34)
                    startForeground(R.string.app_name, notification);
                break;
            case 1:
                // Passing true removes the notification along with the foreground state.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && Build.VERSION.SDK_INT < 34)
                    stopForeground(true);
                break;
        }
    }

    /**
     * Has no members, so clients get nothing callable from it.
     */
    public final class TrackBinder extends Binder {
    }
}
