package com.fentevia.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fentevia.funkeep.main.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import app.data.AppSettings;
import app.device.background.NotificationSender;
import launcher.Launch;
import launcher.Phone;
import watch.BindWatchTest;
import watch.Watch;
import watch.WatchHost;

/**
 * The rules of notification forwarding: the type comes from the package (other apps only with notify_state bit 31);
 * one notification in flight, the next on the watch's ack, or after 500 ms when none comes.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationRulesTest {

    @Test
    public void typeByPackageAndOneInFlight() throws Exception {
        Watch watch = new Watch();
        Phone phone = BindWatchTest.bound(watch);
        NotificationSender sender = App.instance.mainService.syncManager;

        Launch.notification(phone.app, "com.tencent.mm", "Li", "ni hao");
        Launch.notification(phone.app, "com.example.shop", "Sale", "today only");   // other apps are off (bit 31)
        Launch.notification(phone.app, "com.facebook.katana", "Ben", "liked it");
        assertTrue("one in flight", sender.sending);
        assertEquals(1, sender.pushQueue.size());
        WatchHost.settle(1000, 100);
        assertEquals(Arrays.asList("3 Li:ni hao", "4 Ben:liked it"), watch.notifications);

        AppSettings.getInstance().notifyState |= 1 << 31;
        Launch.notification(phone.app, "com.example.shop", "Sale", "today only");
        WatchHost.settle(1000, 100);
        assertEquals("31 Sale:today only", watch.notifications.get(2));

        // a watch that does not ack: each next one still goes, 500 ms after the one before
        watch.unknownCommands.add(0x41);
        int sent = BindWatchTest.count(watch, 0x41);
        for (int i = 0; i < 3; i++) Launch.notification(phone.app, "com.whatsapp", "Anna", "message " + i);
        assertEquals(2, sender.pushQueue.size());
        assertTrue(WatchHost.settleUntil(() -> BindWatchTest.count(watch, 0x41) == sent + 3, 5000));
    }
}
