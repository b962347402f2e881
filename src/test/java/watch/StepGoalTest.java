/*
 * Stores a 9000-step goal on the watch and opens the goal picker from the Device tab, which must
 * start at that goal. After another entry is picked, the new goal must appear in the watch's 0x01
 * setting, in the app's preferences and on the Home card.
 */
package watch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.viewpager.widget.ViewPager;

import com.control.NumberPickerView;
import com.fentevia.library.utils.TypeConversion;
import com.hein.funtest.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.fragment.SharedPrefsUtil;
import launcher.Phone;

/** Device tab "goal" -> the picker (1000 .. 99000, at the watch's goal) -> OK -> 0x01 -> the Home card's goal. */
@RunWith(RobolectricTestRunner.class)
public class StepGoalTest {

    @Test
    public void goalPickedIsTheWatchsGoalAndHomes() throws Exception {
        Watch watch = new Watch();
        watch.settings.put(0x01, Watch.le(9000, 4));
        Phone phone = DeviceTab.open(watch, "ll_install_goal");
        // Picker index i stands for (i + 1) * 1000 steps, so 9000 is index 8.
        assertEquals(8, ((NumberPickerView) phone.dialog().findViewById(R.id.picker_dialog_single)).getValue());   // "9000"

        // By the same rule, index 11 is 12000.
        DeviceTab.pick(phone, 11);
        WatchHost.settle(1000, 100);
        assertEquals(12000, TypeConversion.bytes2Int(watch.settings.get(0x01)));
        assertEquals(12000, SharedPrefsUtil.getInt2(phone.app, 0, "ble_goal_step"));

        ((ViewPager) phone.current.findViewById(R.id.vp_main)).setCurrentItem(0);
        // Two looper runs after the page switch let Home redraw its card.
        phone.run(2);
        assertTrue(phone.texts(phone.current.getWindow().getDecorView()).contains("12000 steps"));
    }
}
