/*
 * Base service that gets the notification manager and registers itself with the default EventBus
 * in onCreate, then unregisters in onDestroy, so its subscriber methods receive events only while
 * the service exists. onBind returns null, so the service can be started but not bound.
 */
package com.fentevia.funkeep.base;

import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.Nullable;

import com.fentevia.funkeep.main.App;

import org.greenrobot.eventbus.EventBus;

public class BaseService extends Service {

    public NotificationManager notificationManager;
    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        //获取全局Application
        App app = App.instance;
        notificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
        // EventBus rejects a subscriber class that has no @Subscribe method, so a subclass created
        // here needs at least one.
        if(!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
