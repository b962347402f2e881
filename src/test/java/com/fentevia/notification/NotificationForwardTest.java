/*
 * Binds a simulated watch and then sends a notification, an SMS and a ringing call through the
 * launcher's helpers, letting the host settle after each. The watch records each forwarded message
 * as its type number followed by the sender and the text. Taking the call and then hanging up
 * changes the watch's call state to 1 and then back to 0.
 */
package com.fentevia.notification;

import static org.junit.Assert.assertEquals;

import android.telephony.TelephonyManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import android.provider.ContactsContract;

import java.util.Arrays;

import launcher.Launch;
import launcher.Phone;
import watch.BindWatchTest;
import watch.Watch;
import watch.WatchHost;

/**
 * A posted notification (NotificationReceiver18), an SMS (SmsService) and a ringing call (CallService) reach
 * the watch as 0x41 of their type; the call's answer and end as 0x83.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationForwardTest {

    @Test
    public void notificationSmsAndCallReachTheWatch() throws Exception {
        // Registers a contacts provider so the caller's number can be matched to a contact name.
        Robolectric.setupContentProvider(Launch.PhoneContacts.class, ContactsContract.AUTHORITY);
        Watch watch = new Watch();
        Phone phone = BindWatchTest.bound(watch);

        Launch.notification(phone.app, "com.whatsapp", "Anna Berg", "Lunch at one?");
        WatchHost.settle(1000, 100);
        Launch.sms(phone.app, "+447700900123", "On my way");
        WatchHost.settle(1000, 100);
        Launch.call(phone.app, TelephonyManager.CALL_STATE_RINGING, "+34612345678");
        WatchHost.settle(1000, 100);
        // Each entry is the type number, then the sender, a colon and the text; for the ringing
        // call, the contact's name found from the number takes the text's place.
        assertEquals(Arrays.asList("6 Anna Berg:Lunch at one?", "1 +447700900123:On my way", "0 +34612345678:Carla Diaz"),
                watch.notifications);

        // Going off hook means the call was answered, and the watch's call state becomes 1.
        Launch.call(phone.app, TelephonyManager.CALL_STATE_OFFHOOK, "+34612345678");
        WatchHost.settle(1000, 100);
        assertEquals(1, watch.callState);
        // Idle ends the call and returns the watch's call state to 0.
        Launch.call(phone.app, TelephonyManager.CALL_STATE_IDLE, "");
        WatchHost.settle(1000, 100);
        assertEquals(0, watch.callState);
    }
}
