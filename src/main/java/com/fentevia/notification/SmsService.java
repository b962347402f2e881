/*
 * On SMS_RECEIVED the messages are read from the intent and grouped by originating address. The
 * bodies from each sender are joined, and one dispatchSms call is made per sender. Other actions
 * and a null message array are ignored.
 */
package com.fentevia.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.provider.Telephony;
import android.telephony.SmsMessage;
import android.util.Log;

import java.util.LinkedHashMap;
import java.util.Map;

import app.callback.SmsListenerRegistry;

/**
 * Receiver of SMS_RECEIVED: the parts of each incoming message are joined per sender and handed
 * to the SMS listeners as (number, body).
 */
public class SmsService extends BroadcastReceiver {
    private static final String TAG = "SmsService";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null || !Telephony.Sms.Intents.SMS_RECEIVED_ACTION.equals(intent.getAction())) {
            return;
        }
        SmsMessage[] messages = Telephony.Sms.Intents.getMessagesFromIntent(intent);
        if (messages == null) {
            return;
        }
        // LinkedHashMap keeps senders in first-arrival order. A message split into three parts
        // from one number gives a single entry with the three bodies joined in order.
        Map<String, StringBuilder> bodies = new LinkedHashMap<>();
        for (SmsMessage message : messages) {
            if (message == null) {
                continue;
            }
            String address = message.getDisplayOriginatingAddress();
            StringBuilder body = bodies.get(address);
            if (body == null) {
                body = new StringBuilder();
                bodies.put(address, body);
            }
            body.append(message.getDisplayMessageBody());
        }
        for (Map.Entry<String, StringBuilder> entry : bodies.entrySet()) {
            Log.d(TAG, "onReceive: sms from " + entry.getKey());
            SmsListenerRegistry.getInstance().dispatchSms(entry.getKey(), entry.getValue().toString());
        }
    }
}
