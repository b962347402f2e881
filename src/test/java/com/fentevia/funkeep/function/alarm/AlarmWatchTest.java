package com.fentevia.funkeep.function.alarm;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.control.NumberPickerView;
import com.fentevia.data.bean.Remind_;
import com.fentevia.funkeep.data.DBHelper;
import com.hein.funtest.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import app.progress.ToastHelper;
import launcher.Phone;
import watch.DeviceTab;
import watch.Watch;
import watch.WatchHost;

/**
 * The alarms from the Device tab, on the screens AlarmScreenTest covers: the bind pulls the watch's alarms (0x03); an
 * alarm added on the screen is what the watch holds; at most 8; repeat days as bits 0 (Monday) to 6 (Sunday); alarms
 * deleted on the watch leave the app at the next pull.
 * (Its own class: the phone's database lives as long as the test JVM.)
 */
@RunWith(RobolectricTestRunner.class)
public class AlarmWatchTest {

    @Test
    public void watchAlarmsComeAtBindAndAnAddedOneGoesToTheWatchUpToEight() throws Exception {
        Watch watch = new Watch();
        byte[] seven = new byte[1 + 7 * 5];
        seven[0] = 7;
        for (int i = 0; i < 7; i++) System.arraycopy(new byte[]{0, 1, (byte) (7 + i), 30, 0x41}, 0, seven, 1 + i * 5, 5);
        watch.settings.put(0x03, seven);
        Phone phone = DeviceTab.open(watch, "ll_install_alarm");
        assertTrue("the bind pulled the watch's alarms", Phone.await(() -> shownList(phone).getAdapter().getItemCount() == 7));

        for (String tap : new String[]{"bt_alarm_add", "tv_remind_repeat_mon", "tv_remind_repeat_wed"}) {
            assertTrue(phone.tap(tap));
            phone.run(1);
        }
        ((NumberPickerView) phone.current.findViewById(R.id.picker_add_alarm_hour)).setValue(6);
        ((NumberPickerView) phone.current.findViewById(R.id.picker_add_alarm_minute)).setValue(45);
        phone.tap("toolbar_theme_menu");
        WatchHost.settle(2000, 100);
        // eight alarms, the new one last: type 0, on, 06:45, Monday (bit 0) and Wednesday (bit 2)
        byte[] held = watch.settings.get(0x03);
        assertEquals(8, held[0]);
        assertArrayEquals(new byte[]{0, 1, 6, 45, 0x05}, Arrays.copyOfRange(held, 36, 41));
        phone.run(1);
        assertTrue("back on the list, reloaded", Phone.await(() -> shownList(phone).getAdapter().getItemCount() == 8));
        RecyclerView list = shownList(phone);
        assertTrue(phone.texts(list).toString(), phone.texts(list).contains("06:45"));

        assertTrue(phone.tap("bt_alarm_add"));
        phone.run(1);
        assertEquals("no ninth alarm", AlarmActivity.class, phone.current.getClass());
        assertEquals(phone.app.getString(R.string.alarm_limit_prompt), ToastHelper.messageView.getText().toString());

        // the watch's repeat 0x41 reads back as Monday and Sunday
        list.getChildAt(0).performClick();
        phone.run(1);
        AddAlarmPresenter days = ((AddAlarmActivity) phone.current).presenter;
        assertTrue("the editor shows the alarm", Phone.await(() -> ((AddAlarmActivity) phone.current).fragment.repeat == 0x41));
        assertTrue(days.monday && days.sunday && !days.tuesday && !days.saturday);

        // two alarms deleted on the watch: the next link pulls the six left, and the app keeps and lists only those
        byte[] six = Arrays.copyOf(held, 31);
        six[0] = 6;
        watch.settings.put(0x03, six);
        watch.dropLink();
        assertTrue("stored: only the watch's six", WatchHost.settleUntil(() -> DBHelper.getInstance().getRemindQuery()
                .equal(Remind_.remindType, 3L).build().count() == 6, 20000));
        phone.tap("back");
        phone.run(1);
        assertTrue("listed: only the watch's six", Phone.await(() -> shownList(phone).getAdapter().getItemCount() == 6));
    }

    private static RecyclerView shownList(Phone phone) {
        RecyclerView list = phone.current.findViewById(R.id.rv_alarm_clock);
        list.measure(0, 0);
        list.layout(0, 0, 480, 1600);
        return list;
    }
}
