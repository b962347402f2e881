/*
 * Opens the sedentary reminder from the Device tab and waits for the times the watch reported at
 * bind. It then turns the reminder on, drops Saturday, sets the interval and the start time, and
 * saves. It checks the eight bytes the watch holds for 0x04.
 */
package com.fentevia.funkeep.function.sedentary;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;


import com.control.NumberPickerView;
import com.hein.funtest.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import launcher.Phone;
import watch.DeviceTab;
import watch.Watch;
import watch.WatchHost;

/** The watch's sedentary reminder (pulled at bind, 0x04) is shown; what the screen sets is what the watch holds. */
@RunWith(RobolectricTestRunner.class)
public class SedentaryTest {

    @Test
    public void screenShowsAndSetsTheWatchsSedentaryReminder() throws Exception {
        Watch watch = new Watch();   // off, 09:00-18:00, every day, 60 min
        Phone phone = DeviceTab.open(watch, "ll_install_sedentary");
        TextView start = phone.current.findViewById(R.id.tv_sedentary_start);
        // The start time is awaited because the screen fills from the watch's settings after it
        // opens.
        assertTrue(Phone.await(() -> "09:00".equals(start.getText().toString())));
        assertEquals("18:00", ((TextView) phone.current.findViewById(R.id.tv_sedentary_end)).getText().toString());

        // These taps switch the reminder on, untick Saturday and open the interval dialog read
        // below; a run follows each one.
        for (String tap : new String[]{"tb_sedentary_switch", "tv_remind_repeat_sat", "ll_sedentary_after"}) {
            phone.tap(tap);
            phone.run(1);
        }
        ((NumberPickerView) phone.dialog().findViewById(R.id.picker_dialog_single)).setValue(8);   // 90 minutes
        phone.tap("tv_dialog_view_positive");
        phone.run(1);
        phone.tap("ll_sedentary_start");
        phone.run(1);
        ((NumberPickerView) phone.dialog().findViewById(R.id.picker_dialog_hour)).setValue(8);
        ((NumberPickerView) phone.dialog().findViewById(R.id.picker_dialog_minute)).setValue(30);
        phone.tap("tv_dialog_view_positive");
        phone.run(1);
        assertEquals("08:30", start.getText().toString());
        // The toolbar menu sends the settings, and the settle gives the watch time to take them.
        phone.tap("toolbar_theme_menu");
        WatchHost.settle(1000, 100);

        // on, 08:30-18:00, every day but Saturday (bit 5), 90 minutes
        assertArrayEquals(new byte[]{1, 8, 30, 18, 0, 0x5F, 90, 0}, watch.settings.get(0x04));
    }
}
