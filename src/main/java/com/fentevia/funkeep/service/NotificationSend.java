/*
 * Forwards app notifications, SMS and call alerts from the phone to a Bluetooth-connected device
 * through BTCommandManager, and reports call-state changes back to it. App notifications go
 * through sendNotify, which maps the package name to a type byte and feeds a one-at-a-time push
 * queue. SMS and call alerts are sent directly and skip the queue. Only one pushed message is in
 * flight at a time: doPushMessage sets isPushing, and the next message leaves from
 * messageResponse, which runs on a device reply or from a 500 ms timer. The calling flag is set by
 * callReceive and cleared by callState, and it suppresses notifications and SMS during a call.
 */
package com.fentevia.funkeep.service;

import android.os.Handler;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.fentevia.funkeep.bean.MessagePush;
import com.fentevia.funkeep.data.PreferencesHelper;
import com.fentevia.funkeep.inteface.NotificationListener;
import com.fentevia.funkeep.utils.TimerTools;
import com.fentevia.library.sdk.BTCommandManager;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

public class NotificationSend implements NotificationListener {
    private static final String TAG = "NotificationSend";

    private MainService mService;
    private BTCommandManager commandManager;
    private PreferencesHelper preferencesHelper;
    private TimerTools timerTools;
    /**
     * While true, an IDLE call state sends no hangPhone(0) command; setHangCall raises it for 2
     * seconds.
     */
    private boolean hangCall = false;
    private boolean calling = false;
    private Handler handler = new Handler();

    /**
     * Holds messages that wait for the current push to finish. isPushing stays true from
     * doPushMessage until messageResponse.
     */
    private final Queue<MessagePush> pushQueue = new ConcurrentLinkedQueue<MessagePush>();
    private boolean isPushing = false;

    NotificationSend(MainService mainService, BTCommandManager btCommandManager) {
        this.mService = mainService;
        this.commandManager = btCommandManager;
        this.preferencesHelper = PreferencesHelper.getInstance();
        this.timerTools = new TimerTools();
    }

    @Override
    public void notificationReceive(String s, String s2, String s3) {
        Log.i(TAG, "notificationReceive: package = " + s + ";title = " + s2 + ";message = " + s3);
        // Dropped, not queued, when disconnected or during a call. Title and text are joined into
        // one "title:message" string.
        if (isConnected() && !calling) {
            String str = s2 + ":" + s3;
            sendNotify(s, str);
        }
    }

    @Override
    public void smsReceive(String s, String s2) {
        Log.d(TAG, "smsReceive: number = " + s + ";msgbody = " + s2);
        if (isConnected() && !calling) {
            String str = s + ":" + s2;
            commandManager.command_a2d_sendNotification((byte) 1, str);
        }
    }

    @Override
    public void callReceive(String s, String s2) {
        Log.d(TAG, "callReceive: number = " + s + ";sender = " + s2);
        // Call alerts are not gated on calling; they set it, so later notifications and SMS are
        // dropped until callState reports IDLE or OFFHOOK.
        if (isConnected()) {
            calling = true;
            String str = s + ":" + s2;
            commandManager.command_a2d_sendNotification((byte) 0, str);
        }
    }

    @Override
    public void callState(int i, String s) {
        Log.d(TAG, "callState: state = " + i + ";incomingNumber = " + s);

        // Both IDLE and OFFHOOK clear calling; the ringing state leaves it set.
        if (i == TelephonyManager.CALL_STATE_IDLE) {    // end call
            calling = false;
            if (!hangCall) {
                commandManager.command_a2d_hangPhone(0);
            }
        } else if (i == TelephonyManager.CALL_STATE_OFFHOOK) {  // connected
            calling = false;
            commandManager.command_a2d_hangPhone(1);
        }
    }

    void setHangCall() {
        hangCall = true;
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                hangCall = false;
            }
        }, 2000);
    }

    private void sendNotify(String pkgName, String msg) {
        if (!isConnected()) return;

        byte objType;
        // Each listed package gets its own type byte. Every other package falls to 0x1F, which is
        // sent only when the checks below pass.
        switch (pkgName) {
            case "com.tencent.mobileqq":
                objType = 0x02;
                break;
            case "com.tencent.mm":
                objType = 0x03;
                break;
            case "com.facebook.katana":
                objType = 0x04;
                break;
            case "com.twitter.android":
                objType = 0x05;
                break;
            case "com.whatsapp":
                objType = 0x06;
                break;
            case "com.instagram.android":
                objType = 0x07;
                break;
            case "com.linkedin.android":
                objType = 0x08;
                break;
            case "com.facebook.orca":
                objType = 0x09;
                break;
            case "com.skype.raider":
                objType = 0x0a;
                break;
            case "jp.naver.line.android":
                objType = 0x0b;
                break;
            case "com.eg.android.AlipayGphone":
                objType = 0x0c;
                break;
            case "com.taobao.taobao":
                objType = 0x0d;
                break;
            case "com.kakao.talk":
                objType = 0x0f;
                break;
            case "com.snapchat.android":
                objType = 0x10;
                break;
            case "com.google.android.gm":
                objType = 0x11;
                break;
            default:
                objType = 0x1F;
                break;
        }

        if (objType == 0x1f) {
            try {
                // Dots are stripped before parsing, so "2.3" becomes 23 and passes, while "2.2"
                // becomes 22 and drops the message. A version that is not numeric throws
                // NumberFormatException and also drops it.
                int versionOfKey = Integer.valueOf(preferencesHelper.getPactVersion().replaceAll("\\.", ""));
                if (versionOfKey < 23) {
                    return;
                }

                int allState = preferencesHelper.getNotifyState();
                // Bit 31 of the stored notify state must be set for notifications from other apps
                // to be sent.
                if ((allState & 0x80000000) == 0) {
                    return;
                }
            } catch (NumberFormatException e) {
                Log.w(TAG, "Abnormal parameter.");
                return;
            }
        }

        MessagePush messagePush = new MessagePush();
        messagePush.setType(objType);
        messagePush.setMeesage(msg);
        addMessage(messagePush);
    }

    /**
     * Drops every waiting message and clears isPushing, so the next addMessage sends at once. The
     * running timer is not stopped here.
     */
    void resetMessage() {
        pushQueue.clear();
        isPushing = false;
    }

    private void addMessage(MessagePush messagePush) {
        // Locks the class object so the idle check and the send-or-enqueue step cannot interleave
        // with the dequeue in messageResponse.
        synchronized (NotificationSend.class) {
            if (pushQueue.isEmpty() && !isPushing) {
                doPushMessage(messagePush);
            } else {
                pushQueue.offer(messagePush);
            }
        }
    }

    /**
     * Runs both on a device reply and as the 500 ms timeout. Either way it clears isPushing and
     * sends the next queued message, if there is one.
     */
    void messageResponse() {
        timerTools.stopTimerTask();
        synchronized (NotificationSend.class) {
            isPushing = false;
            if (pushQueue.isEmpty()) return;
            doPushMessage(pushQueue.poll());
        }
    }

    private void doPushMessage(MessagePush messagePush) {
        isPushing = true;
        commandManager.command_a2d_sendNotification(messagePush.getType(), messagePush.getMeesage());
        // The timer task calls messageResponse after 500 ms, so a lost reply delays the queue
        // instead of stalling it.
        timerTools.startTimerTask(500, this::messageResponse);
    }

    public boolean isConnected() {
        // 2 = connected
        return mService.serviceState == 2;
    }

}
