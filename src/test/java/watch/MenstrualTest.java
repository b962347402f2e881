package watch;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import com.fentevia.funkeep.function.ovulation.OvulationActivity;
import com.fentevia.funkeep.function.ovulation.OvulationSettActivity;
import com.hein.funtest.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import launcher.Phone;

/**
 * Device tab "period tracker" (function bit 25), nothing set yet -> the settings (last period, its length,
 * the cycle) -> OK -> 0x37 {reminder, cycle, length, day, month of this cycle's start} -> the calendar; its reminder
 * switch -> 0x37 again; the settings again, a long period in a short cycle -> the calendar pages on month by month.
 */
@RunWith(RobolectricTestRunner.class)
public class MenstrualTest {

    @Test
    public void cycleSetIsTheWatchsCycle() throws Exception {
        Watch watch = new Watch();
        watch.functionMask |= 1 << 25;
        Phone phone = DeviceTab.open(watch, "ll_install_ovulation");
        assertEquals(OvulationSettActivity.class, phone.current.getClass());

        Calendar start = Calendar.getInstance();
        start.add(Calendar.DAY_OF_MONTH, -10);
        while (start.get(Calendar.DAY_OF_MONTH) > 28) start.add(Calendar.DAY_OF_MONTH, -1);   // on every month's day wheel
        assertTrue(phone.tap("tvLastMenses"));
        phone.run(1);
        List<NumberPicker> wheels = new ArrayList<>();
        wheels(phone.dialog().getWindow().getDecorView(), wheels);
        wheels.get(0).setValue(start.get(Calendar.YEAR));
        wheels.get(1).setValue(start.get(Calendar.MONTH) + 1);
        wheels.get(2).setValue(start.get(Calendar.DAY_OF_MONTH));
        assertTrue(phone.tap("OK"));
        phone.run(1);
        assertTrue(phone.tap("tvMensesLength"));
        DeviceTab.pick(phone, 2);   // 5 days
        assertTrue(phone.tap("tvMenstrualCycle"));
        DeviceTab.pick(phone, 4);   // 28 days
        assertTrue(phone.tap("tvOK"));
        phone.run(2);

        byte day = (byte) start.get(Calendar.DAY_OF_MONTH);
        byte month = (byte) (start.get(Calendar.MONTH) + 1);
        assertArrayEquals(new byte[]{1, 28, 5, day, month}, watch.settings.get(0x37));
        assertEquals(OvulationActivity.class, phone.current.getClass());

        phone.tap("tbSwitch");   // reminder off
        WatchHost.settle(1000, 100);
        assertArrayEquals(new byte[]{0, 28, 5, day, month}, watch.settings.get(0x37));

        // the settings again: a long period (8 days) in a short cycle (24 days); the calendar pages on, month by month
        assertTrue(phone.tap("toolbar_theme_menu"));
        phone.run(1);
        assertTrue(phone.tap("tvMensesLength"));
        DeviceTab.pick(phone, 5);
        assertTrue(phone.tap("tvMenstrualCycle"));
        DeviceTab.pick(phone, 0);
        assertTrue(phone.tap("tvOK"));
        phone.run(2);
        Calendar shown = Calendar.getInstance();
        for (int page = 0; page < 4; page++) {
            assertTrue(phone.tap("imgRight"));
            phone.run(1);
            shown.add(Calendar.MONTH, 1);
        }
        assertEquals(OvulationActivity.class, phone.current.getClass());
        assertEquals(shown.get(Calendar.YEAR) + "-" + (shown.get(Calendar.MONTH) + 1), Screens.text(phone, R.id.tvDate));
    }

    private static void wheels(View view, List<NumberPicker> found) {
        if (view instanceof NumberPicker) found.add((NumberPicker) view);
        else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) wheels(((ViewGroup) view).getChildAt(i), found);
        }
    }
}
