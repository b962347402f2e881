/*
 * Forwards phone events to the device through CommandSender, but only while the service state is
 * 2. SMS messages and app notifications are dropped during a call; callReceive sets that call
 * flag, and callState clears it. App notifications get a type code from their package id and pass
 * through a queue so that one push is in flight at a time. sendPush marks sending and schedules a
 * 500 ms DataLoadTask; onPushSent cancels that task and sends the next queued push. The queue and
 * flag are guarded by a lock on the class, so all instances share it.
 */
package app.device.background;

import android.os.Handler;
import android.util.Log;

import app.bluetooth2.CommandSender;
import app.data.AppSettings;
import app.remind.DataLoadTask;
import app.util.DelayedTask;

import com.fentevia.funkeep.bean.MessagePush;
import com.fentevia.funkeep.service.MainService;

import java.util.concurrent.ConcurrentLinkedQueue;

import com.fentevia.funkeep.inteface.NotificationListener;

public final class NotificationSender implements NotificationListener {
    public final MainService service;
    public final CommandSender sender;
    public boolean sendPending = false;
    /**
     * True from an incoming call until callState reports 0 or 2; it blocks SMS and notification
     * forwarding.
     */
    public boolean callActive = false;
    public final Handler handler = new Handler();
    /**
     * Runs the 500 ms DataLoadTask after each push; onPushSent cancels it.
     */
    public final DelayedTask throttler;
    public final ConcurrentLinkedQueue pushQueue = new ConcurrentLinkedQueue<MessagePush>();
    public final AppSettings settings;
    public boolean sending = false;

    public NotificationSender(MainService service, CommandSender sender) {
        this.service = service;
        this.sender = sender;
        this.settings = AppSettings.getInstance();
        this.throttler = new DelayedTask();
    }

    @Override
    public void smsReceive(String number, String message) {
        Log.d("NotificationSend", "smsReceive: number = " + number + ";msgbody = " + message);
        if (this.service.serviceState != 2 || this.callActive) {
            return;
        }
        // The payload is number and message joined by a colon, sent as type 1; a call uses type 0.
        this.sender.sendNotification((byte) 1, number + ":" + message);
    }

    @Override
    public void callReceive(String number, String sender) {
        Log.d("NotificationSend", "callReceive: number = " + number + ";sender = " + sender);
        if (this.service.serviceState != 2) {
            return;
        }
        this.callActive = true;
        this.sender.sendNotification((byte) 0, number + ":" + sender);
    }

    @Override
    public void callState(int state, String incomingNumber) {
        Log.d("NotificationSend", "callState: state = " + state + ";incomingNumber = " + incomingNumber);
        // State 0 sends command -125 with byte 0 unless sendPending is set; state 2 always sends
        // it with byte 1, and other states send nothing.
        if (state == 0) {
            this.callActive = false;
            if (this.sendPending) {
                return;
            }
            this.sender.sendCommandWithFlag((byte) -125, new byte[]{(byte) 0}, false);
        } else if (state == 2) {
            this.callActive = false;
            this.sender.sendCommandWithFlag((byte) -125, new byte[]{(byte) 1}, false);
        }
    }

    @Override
    public void notificationReceive(String packageid, String title, String message) {
        Log.i("NotificationSend", "notificationReceive: package = " + packageid + ";title = " + title + ";message = " + message);
        if (this.service.serviceState != 2 || this.callActive) {
            return;
        }
        String content = title + ":" + message;
        // 31 is the code for any package missing from the table below.
        byte type = 31;
        if (this.service.serviceState == 2) {
            switch (packageid) {
                case "com.skype.raider":
                    type = 10;
                    break;
                case "com.whatsapp":
                    type = 6;
                    break;
                case "jp.naver.line.android":
                    type = 11;
                    break;
                case "com.tencent.mm":
                    type = 3;
                    break;
                case "com.instagram.android":
                    type = 7;
                    break;
                case "com.google.android.gm":
                    type = 17;
                    break;
                case "com.twitter.android":
                    type = 5;
                    break;
                case "com.tencent.mobileqq":
                    type = 2;
                    break;
                case "com.facebook.katana":
                    type = 4;
                    break;
                case "com.facebook.orca":
                    type = 9;
                    break;
                case "com.linkedin.android":
                    type = 8;
                    break;
                case "com.kakao.talk":
                    type = 15;
                    break;
                case "com.taobao.taobao":
                    type = 13;
                    break;
                case "com.eg.android.AlipayGphone":
                    type = 12;
                    break;
                case "com.snapchat.android":
                    type = 16;
                    break;
                default:
                    type = 31;
                    break;
            }
            // Other apps are only forwarded from protocol version 23 on and when the top notify bit is set
            if (type == 31) {
                try {
                    // Dots are stripped before parsing, so "2.3" becomes 23 and passes; text that
                    // does not parse drops the notification with a warning.
                    Integer versionNumber = Integer.valueOf(this.settings.blePactVersion.replaceAll("\\.", ""));
                    if (versionNumber.intValue() < 23) {
                        return;
                    }
                    // Integer.MIN_VALUE masks only bit 31 of notifyState.
                    if ((this.settings.notifyState & Integer.MIN_VALUE) == 0) {
                        return;
                    }
                } catch (NumberFormatException e) {
                    Log.w("NotificationSend", "Abnormal parameter.");
                    return;
                }
            }
            MessagePush notify = new MessagePush();
            notify.setType(type);
            notify.setMeesage(content);
            synchronized (NotificationSender.class) {
                // Sends at once only when nothing is queued or in flight; otherwise it queues,
                // which keeps pushes in arrival order.
                if (this.pushQueue.isEmpty() && !this.sending) {
                    sendPush(notify);
                } else {
                    this.pushQueue.offer(notify);
                }
            }
        }
    }

    /**
     * Caller must hold the class lock, which the notification path and onPushSent both take, so
     * the sending flag stays consistent with the queue.
     */
    public final void sendPush(MessagePush notify) {
        this.sending = true;
        this.sender.sendNotification(notify.getType(), notify.getMeesage());
        DataLoadTask task = new DataLoadTask(3, this);
        this.throttler.schedule(500, task);
    }

    /**
     * Cancels the pending task first, then clears sending and sends at most one queued push, which
     * sets sending again.
     */
    public final void onPushSent() {
        this.throttler.cancel();
        synchronized (NotificationSender.class) {
            this.sending = false;
            if (!this.pushQueue.isEmpty()) {
                sendPush((MessagePush) this.pushQueue.poll());
            }
        }
    }
}
