/*
 * Binds a watch, then changes the watch's do-not-disturb window so that the screen can only show
 * it by asking the watch again. It opens the screen from the main pager and checks the times and
 * the switch. It then turns the switch off, moves the end time to 07:15, saves, and checks the
 * bytes the watch holds.
 */
package com.fentevia.funkeep.function.disturb;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.viewpager.widget.ViewPager;

import com.control.NumberPickerView;
import com.hein.funtest.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import launcher.Phone;
import watch.BindWatchTest;
import watch.Watch;
import watch.WatchHost;

/** The screen asks the watch for its do-not-disturb window (0x05 request), shows it, and sets it (0x05). */
@RunWith(RobolectricTestRunner.class)
public class DisturbTest {

    @Test
    public void screenShowsTheWatchsWindowAndSetsIt() throws Exception {
        Watch watch = new Watch();
        Phone phone = BindWatchTest.bound(watch);
        // The five bytes are the on flag, the start hour and minute, and the end hour and minute,
        // as the shown 23:00, 06:30 and the checked switch bear out.
        watch.settings.put(0x05, new byte[]{1, 23, 0, 6, 30});   // set on the watch since the bind
        ((ViewPager) phone.current.findViewById(R.id.vp_main)).setCurrentItem(2);
        phone.run(1);
        assertTrue(phone.tap("ll_install_disturb"));
        phone.run(1);
        TextView start = phone.current.findViewById(R.id.tv_disturb_start);
        TextView end = phone.current.findViewById(R.id.tv_disturb_end);
        // This check is awaited because the times are shown only after the watch answers the
        // request.
        assertTrue(Phone.await(() -> "23:00".equals(start.getText().toString())));
        assertEquals("06:30", end.getText().toString());
        assertTrue(((ToggleButton) phone.current.findViewById(R.id.tb_disturb_switch)).isChecked());

        // Turning the switch off makes the first byte 0 in what is sent.
        phone.tap("tb_disturb_switch");
        phone.run(1);
        phone.tap("ll_disturb_end");
        phone.run(1);
        ((NumberPickerView) phone.dialog().findViewById(R.id.picker_dialog_hour)).setValue(7);
        ((NumberPickerView) phone.dialog().findViewById(R.id.picker_dialog_minute)).setValue(15);
        // The picked hour and minute take effect only when the dialog's positive button is tapped.
        phone.tap("tv_dialog_view_positive");
        phone.run(1);
        // The toolbar menu sends the window; the settle gives the watch time to take it.
        phone.tap("toolbar_theme_menu");
        WatchHost.settle(1000, 100);

        // Only the on flag and the end time changed: 1,23,0,6,30 became 0,23,0,7,15.
        assertArrayEquals(new byte[]{0, 23, 0, 7, 15}, watch.settings.get(0x05));
    }
}
