/*
 * Opens the drink reminder from the Device tab, turns its switch on and picks Monday to Friday. It
 * turns the first of the eight slots on and sets the second slot's time to 10:15, then saves. It
 * checks that the watch holds the switch under 0x14 and all eight slots under 0x03, and that the
 * screen has closed back to the main activity.
 */
package com.fentevia.funkeep.function.drink;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.control.NumberPickerView;
import com.fentevia.funkeep.main.MainActivity;
import com.hein.funtest.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import app.data.AppSettings;
import launcher.Phone;
import watch.DeviceTab;
import watch.Watch;
import watch.WatchHost;

/**
 * The drink reminder's switch (0x14), then its 8 slots as alarms of type 3 (0x03) once the watch took the
 * switch; the screen closes when the watch took the alarms.
 */
@RunWith(RobolectricTestRunner.class)
public class DrinkTest {

    @Test
    public void switchAndEightSlotsGoToTheWatch() throws Exception {
        Watch watch = new Watch();
        Phone phone = DeviceTab.open(watch, "ll_install_drink");
        assertEquals(DrinkActivity.class, phone.current.getClass());
        RecyclerView slots = phone.current.findViewById(R.id.rv_drink);
        slots.measure(0, 0);
        slots.layout(0, 0, 480, 1600);
        // The screen always lists eight time slots, matching the eight alarm records the watch
        // gets.
        assertEquals(8, slots.getAdapter().getItemCount());

        // The switch and Monday to Friday are tapped one by one, with a run after each tap so that
        // each change is handled.
        for (String tap : new String[]{"tb_drink_switch", "tv_remind_repeat_mon", "tv_remind_repeat_tue", "tv_remind_repeat_wed",
                "tv_remind_repeat_thu", "tv_remind_repeat_fri"}) {
            phone.tap(tap);
            phone.run(1);
        }
        // The slot's own toggle is clicked directly on the laid-out row, because the row views are
        // already present.
        slots.getChildAt(0).findViewById(R.id.tb_item_drink).performClick();   // the first slot on
        // Clicking a slot's time opens the hour and minute picker dialog that phone.dialog() reads
        // below.
        slots.getChildAt(1).findViewById(R.id.tv_item_drink_time).performClick();
        phone.run(1);
        ((NumberPickerView) phone.dialog().findViewById(R.id.picker_dialog_hour)).setValue(10);
        ((NumberPickerView) phone.dialog().findViewById(R.id.picker_dialog_minute)).setValue(15);
        phone.tap("tv_dialog_view_positive");
        phone.run(1);
        // The toolbar menu saves; the settle gives the two sends and their answers time to pass.
        phone.tap("toolbar_theme_menu");
        WatchHost.settle(3000, 100);

        // The switch goes as the single byte 1.
        assertArrayEquals(new byte[]{1}, watch.settings.get(0x14));
        // The app setting bleDrink mirrors the switch the watch took.
        assertTrue(AppSettings.getInstance().bleDrink);
        byte[] held = watch.settings.get(0x03);
        // The length is 1 count byte plus 5 bytes for each of the 8 slots, which is 41; the
        // message prints the bytes if it fails.
        assertEquals(Arrays.toString(held), 1 + 8 * 5, held.length);
        // type 3, on/off, time, Monday to Friday (0x1F): the first on at 07:00, the second at 10:15, the last 21:00
        assertArrayEquals(new byte[]{3, 1, 7, 0, 0x1F, 3, 0, 10, 15, 0x1F}, Arrays.copyOfRange(held, 1, 11));
        // The eighth slot starts at offset 1 + 7 * 5 = 36.
        assertArrayEquals(new byte[]{3, 0, 21, 0, 0x1F}, Arrays.copyOfRange(held, 36, 41));
        phone.run(1);
        // The screen closes only on the watch's ack, so after one more run the main activity is
        // current.
        assertEquals("closed on the watch's ack", MainActivity.class, phone.current.getClass());
    }
}
