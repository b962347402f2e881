/*
 * Turns system broadcasts into app events. A time or time-zone change posts an EventMainService
 * tagged "time_change" on the default EventBus and then calls the CallbackTimeChange singleton. A
 * locale change posts only a "locale_changed" event. Any other action is ignored.
 */
package com.fentevia.funkeep.subsidiary;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.fentevia.funkeep.bean.EventMainService;

import com.fentevia.funkeep.callback.CallbackTimeChange;
import org.greenrobot.eventbus.EventBus;

public class BootReceiver extends BroadcastReceiver {

    public BootReceiver() {
        Log.i("BootReceiver", "BootReceiver(), BootReceiver created!");
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        String string = intent.getAction();
        // A null action is ignored without being logged. Each branch below returns after it
        // matches, so at most one event is posted per broadcast.
        if (string != null) {
            Log.i("BootReceiver", "onReceive(), action=" + intent.getAction());

            if (intent.getAction().equals(Intent.ACTION_TIME_CHANGED)) {
                EventMainService mMessageEvent = new EventMainService("time_change");
                EventBus.getDefault().post(mMessageEvent);
                CallbackTimeChange.getInstance().callbackTimeChange();
                return;
            }
            // This is handled exactly like a clock change, so subscribers get the same
            // "time_change" tag for both and cannot tell them apart.
            if (intent.getAction().equals(Intent.ACTION_TIMEZONE_CHANGED)) {
                EventMainService mMessageEvent = new EventMainService("time_change");
                EventBus.getDefault().post(mMessageEvent);
                CallbackTimeChange.getInstance().callbackTimeChange();
                return;
            }
            // Unlike the time branches, this does not notify the CallbackTimeChange listener; only
            // EventBus subscribers hear about it.
            if (intent.getAction().equals(Intent.ACTION_LOCALE_CHANGED)) {
                EventMainService mMessageEvent = new EventMainService("locale_changed");
                EventBus.getDefault().post(mMessageEvent);
                return;
            }
        }
    }
}
