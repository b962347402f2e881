package com.fentevia.notification;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import com.fentevia.funkeep.inteface.NotificationListener;

import java.util.ArrayList;

import app.callback.SmsListenerRegistry;

/**
 * Call-state listener: every state change goes to the listeners' callState; a ringing call also
 * goes to callReceive with the number and the contact name (the number when no contact matches).
 */
public class CallService extends PhoneStateListener {
    private static final String TAG = "CallService";
    private final Context context;

    public CallService(Context context) {
        this.context = context;
    }

    @Override
    public void onCallStateChanged(int state, String phoneNumber) {
        super.onCallStateChanged(state, phoneNumber);
        Log.d(TAG, "onCallStateChanged: state = " + state);
        ArrayList<NotificationListener> listeners = SmsListenerRegistry.getInstance().listeners;
        if (listeners == null || listeners.isEmpty()) {
            return;
        }
        String number = phoneNumber == null ? "" : phoneNumber;
        for (NotificationListener listener : new ArrayList<>(listeners)) {
            listener.callState(state, number);
        }
        if (state == TelephonyManager.CALL_STATE_RINGING) {
            String name = lookupName(number);
            for (NotificationListener listener : new ArrayList<>(listeners)) {
                listener.callReceive(number, name);
            }
        }
    }

    /**
     * Contact name of the number, or the number itself when it is unknown or contacts cannot be
     * read.
     */
    private String lookupName(String number) {
        if (TextUtils.isEmpty(number)) {
            return number;
        }
        Uri uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(number));
        try (Cursor cursor = context.getContentResolver().query(uri,
                new String[]{ContactsContract.PhoneLookup.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                String name = cursor.getString(0);
                if (!TextUtils.isEmpty(name)) {
                    return name;
                }
            }
        } catch (Exception e) {
            Log.w(TAG, "lookupName: " + e.getMessage());
        }
        return number;
    }
}
