/*
 * Receives broadcasts and writes a debug log line only for the "intent_alarm_log" action; every
 * other action is ignored.
 */
package com.fentevia.funkeep.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class AlarmReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        // Calling equals on the constant keeps a null action from throwing.
        if ("intent_alarm_log".equals(intent.getAction())) {
            Log.d("AlarmReceiver", "log log log");
        }
    }
}
