package watch;

import static org.junit.Assert.assertTrue;

import androidx.viewpager.widget.ViewPager;

import com.control.NumberPickerView;

import com.hein.funtest.R;

import launcher.Phone;

/** The Device tab with the stand-in watch bound: the tab in front, one of its rows tapped. */
public final class DeviceTab {

    /** A bound watch and the Device tab in front. */
    static Phone front(Watch watch) throws Exception {
        Phone phone = BindWatchTest.bound(watch);
        ((ViewPager) phone.current.findViewById(R.id.vp_main)).setCurrentItem(2);
        phone.run(1);
        return phone;
    }

    public static Phone open(Watch watch, String row) throws Exception {
        Phone phone = front(watch);
        assertTrue(row, phone.tap(row));
        phone.run(1);
        return phone;
    }

    /** Turns the wheel of the picker dialog in front to the given row, as a finger would, and confirms. */
    static void pick(Phone phone, int row) throws Exception {
        ((NumberPickerView) phone.dialog().findViewById(R.id.picker_dialog_single)).setValue(row);
        assertTrue(phone.tap("tv_dialog_view_positive"));
        phone.run(1);
    }
}
