package com.fentevia.funkeep.function.alarm;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.control.NumberPickerView;
import com.fentevia.data.bean.Remind;
import com.hein.funtest.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


import app.data.DataBoxManager;
import app.progress.ToastHelper;
import launcher.Phone;
import watch.BindWatchTest;
import watch.Watch;
import watch.WatchHost;

/**
 * The alarm list binds the stored alarms through its adapter; a row opens the editor with its time on the pickers.
 * Job 25 from the Device tab: an alarm added on the screen is what the watch holds (0x03); the bind pulls the watch's
 * alarms back; at most 8.
 */
@RunWith(RobolectricTestRunner.class)
public class AlarmScreenTest {

    @Test
    public void listShowsStoredAlarmsAndARowOpensItsEditor() throws Exception {
        long first = store(7, 30, 0x7f);
        store(21, 5, 0);
        Phone phone = new Phone();
        phone.start(new Intent(phone.app, AlarmActivity.class));
        RecyclerView list = phone.current.findViewById(R.id.rv_alarm_clock);
        assertTrue(Phone.await(() -> list.getAdapter().getItemCount() == 2));
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);

        TextView time = list.getChildAt(0).findViewById(R.id.tv_alarm_item_time);
        TextView repeat = list.getChildAt(0).findViewById(R.id.tv_alarm_item_repeat);
        assertEquals("07:30", time.getText().toString());
        assertEquals(phone.app.getString(R.string.alarm_repeat_every), repeat.getText().toString());

        list.getChildAt(0).performClick();
        Intent opened = shadowOf(phone.app).peekNextStartedActivity();
        assertEquals(first, opened.getLongExtra("remindId", 0));
        phone.run(1);
        NumberPickerView hour = phone.current.findViewById(R.id.picker_add_alarm_hour);
        NumberPickerView minute = phone.current.findViewById(R.id.picker_add_alarm_minute);
        assertTrue(Phone.await(() -> hour.getValue() == 7));
        assertEquals(30, minute.getValue());
        assertEquals("07", hour.getDisplayedValues()[hour.getValue()]);
    }

    @Test
    public void watchAlarmsComeAtBindAndAnAddedOneGoesToTheWatchUpToEight() throws Exception {
        Watch watch = new Watch();
        byte[] seven = new byte[1 + 7 * 5];
        seven[0] = 7;
        for (int i = 0; i < 7; i++) System.arraycopy(new byte[]{0, 1, (byte) (7 + i), 30, 0x41}, 0, seven, 1 + i * 5, 5);
        watch.settings.put(0x03, seven);
        Phone phone = BindWatchTest.bound(watch);
        ((ViewPager) phone.current.findViewById(R.id.vp_main)).setCurrentItem(2);
        phone.run(1);
        assertTrue(phone.tap("ll_install_alarm"));
        phone.run(1);
        assertEquals("the bind pulled the watch's alarms", 7, shownList(phone).getAdapter().getItemCount());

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
        assertArrayEquals(new byte[]{0, 1, 6, 45, 0x05}, java.util.Arrays.copyOfRange(held, 36, 41));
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
        assertEquals(0x41, ((AddAlarmActivity) phone.current).fragment.repeat);
        assertTrue(days.monday && days.sunday && !days.tuesday && !days.saturday);
    }

    private static RecyclerView shownList(Phone phone) {
        RecyclerView list = phone.current.findViewById(R.id.rv_alarm_clock);
        list.measure(0, 0);
        list.layout(0, 0, 480, 1600);
        return list;
    }

    private static long store(int hour, int minute, int repeat) {
        Remind remind = new Remind();
        remind.setRemindType(3);
        remind.setStartHour(hour);
        remind.setStartMinute(minute);
        remind.setRepeat(repeat);
        remind.setEnable(true);
        return DataBoxManager.getInstance().getRemindBox().put(remind);
    }

}
