/*
 * Opens the notification screen from the Device tab, where the switches mirror the watch's
 * notify_state bits pulled at bind. The test turns one switch off and another on, then checks the
 * four bytes the watch holds and the app's copy of the bits.
 */
package com.fentevia.funkeep.function.notify;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.ToggleButton;


import com.hein.funtest.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.data.AppSettings;
import launcher.Phone;
import watch.DeviceTab;
import watch.Watch;
import watch.WatchHost;

/** The switches show the watch's notify_state bits (pulled at bind, 0x40); what they set is what the watch holds. */
@RunWith(RobolectricTestRunner.class)
public class NotifyTest {

    @Test
    public void switchesShowAndSetTheWatchsBits() throws Exception {
        Watch watch = new Watch();   // bits 0-15 on
        Phone phone = DeviceTab.open(watch, "ll_install_notify");
        assertEquals(NotifyActivity.class, phone.current.getClass());
        assertTrue(((ToggleButton) phone.current.findViewById(R.id.tb_notify_whatsapp)).isChecked());
        // The "other" switch starts off because bit 31 is not among the watch's initial bits.
        assertFalse(((ToggleButton) phone.current.findViewById(R.id.tb_notify_other)).isChecked());

        phone.tap("tb_notify_whatsapp");   // bit 6 off
        phone.run(1);
        phone.tap("tb_notify_other");      // bit 31 on
        phone.run(1);
        WatchHost.settle(1000, 100);

        // The watch gets the state low byte first: bits 0-7 without bit 6 give 0xBF, bits 8-15
        // give 0xFF, and bit 31 gives 0x80 in the top byte.
        assertArrayEquals(new byte[]{(byte) 0xBF, (byte) 0xFF, 0, (byte) 0x80}, watch.settings.get(0x40));
        // The app keeps the same 32-bit value, so 0x8000FFBF read low byte first is exactly the
        // four bytes above.
        assertEquals(0x8000FFBF, AppSettings.getInstance().notifyState);
    }
}
