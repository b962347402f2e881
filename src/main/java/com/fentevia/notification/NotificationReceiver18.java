/*
 * Android calls onNotificationPosted for each posted notification. Notifications from this app's
 * own package are skipped, and the title and text are read from the extras, with tickerText as the
 * fallback for the text. Each listener in the SmsListenerRegistry list then receives (package,
 * title, text). Removals are ignored.
 */
package com.fentevia.notification;

import android.app.Notification;
import android.os.Bundle;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;
import android.util.Log;

import com.fentevia.funkeep.inteface.NotificationListener;

import java.util.ArrayList;

import app.callback.SmsListenerRegistry;

/**
 * Notification listener (API 18+): each posted notification of another app is handed to the
 * registered NotificationListeners as (package, title, text).
 */
public class NotificationReceiver18 extends NotificationListenerService {
    private static final String TAG = "NotificationReceiver18";

    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {
        // A null sbn is skipped, and comparing against this app's package name drops its own
        // notifications.
        if (sbn == null || getPackageName().equals(sbn.getPackageName())) {
            return;
        }
        Notification notification = sbn.getNotification();
        if (notification == null) {
            return;
        }
        Bundle extras = notification.extras;
        CharSequence title = extras == null ? null : extras.getCharSequence(Notification.EXTRA_TITLE);
        CharSequence text = extras == null ? null : extras.getCharSequence(Notification.EXTRA_TEXT);
        // Some notifications carry no EXTRA_TEXT, so the ticker text stands in; if both are null
        // the listeners get "".
        if (text == null) {
            text = notification.tickerText;
        }
        String titleStr = title == null ? "" : title.toString();
        String textStr = text == null ? "" : text.toString();
        Log.d(TAG, "onNotificationPosted: package = " + sbn.getPackageName());
        ArrayList<NotificationListener> listeners = SmsListenerRegistry.getInstance().listeners;
        if (listeners == null || listeners.isEmpty()) {
            return;
        }
        // Iterating over a copy lets a listener add or remove registrations during the callback
        // without a ConcurrentModificationException on the shared list.
        for (NotificationListener listener : new ArrayList<>(listeners)) {
            listener.notificationReceive(sbn.getPackageName(), titleStr, textStr);
        }
    }

    @Override
    public void onNotificationRemoved(StatusBarNotification sbn) {
    }
}
