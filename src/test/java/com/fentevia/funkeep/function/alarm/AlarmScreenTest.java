/*
 * Stores two reminders of type 3 straight into the reminder box, starts the alarm list activity
 * and checks what its rows show for each alarm's time and repeat bits. It then taps the first row
 * and checks that the editor is started with that alarm's id and shows its hour and minute on the
 * pickers.
 */
package com.fentevia.funkeep.function.alarm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.control.NumberPickerView;
import com.fentevia.data.bean.Remind;
import com.hein.funtest.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


import app.data.DataBoxManager;
import launcher.Phone;

/** The alarm list binds the stored alarms through its adapter; a row opens the editor with its time on the pickers. */
@RunWith(RobolectricTestRunner.class)
public class AlarmScreenTest {

    @Test
    public void listShowsStoredAlarmsAndARowOpensItsEditor() throws Exception {
        // Only the first alarm's id is kept, because the editor's intent is checked against it
        // later; 0x7f sets all seven repeat bits.
        long first = store(7, 30, 0x7f);
        // 0x1f sets bits 0-4 only, the case where the row spells out day names instead of the
        // every-day text.
        store(21, 5, 0x1f);
        Phone phone = new Phone();
        phone.start(new Intent(phone.app, AlarmActivity.class));
        RecyclerView list = phone.current.findViewById(R.id.rv_alarm_clock);
        // The check goes through Phone.await, so it passes once the adapter reports both stored
        // alarms.
        assertTrue(Phone.await(() -> list.getAdapter().getItemCount() == 2));
        // Measuring and laying out the list makes it create its row views; without this,
        // getChildAt returns null for the rows read below.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);

        TextView time = list.getChildAt(0).findViewById(R.id.tv_alarm_item_time);
        TextView repeat = list.getChildAt(0).findViewById(R.id.tv_alarm_item_repeat);
        // Hour and minute are each padded to two digits, so 7:30 reads "07:30".
        assertEquals("07:30", time.getText().toString());
        // With all seven bits set, the row shows the single every-day string and no list of day
        // names.
        assertEquals(phone.app.getString(R.string.alarm_repeat_every), repeat.getText().toString());
        // weekdays (bits 0-4): the day names, no separator after the last
        TextView weekdays = list.getChildAt(1).findViewById(R.id.tv_alarm_item_repeat);
        assertEquals("Mon,Tue,Wed,Thu,Fri", weekdays.getText().toString());

        list.getChildAt(0).performClick();
        // peekNextStartedActivity reads the intent that performClick started, without consuming
        // it.
        Intent opened = shadowOf(phone.app).peekNextStartedActivity();
        // The editor learns which alarm to load from the remindId extra; 0 is only the default
        // returned when the extra is absent.
        assertEquals(first, opened.getLongExtra("remindId", 0));
        phone.run(1);
        NumberPickerView hour = phone.current.findViewById(R.id.picker_add_alarm_hour);
        NumberPickerView minute = phone.current.findViewById(R.id.picker_add_alarm_minute);
        // The hour is awaited because the editor fills its pickers after it loads the alarm.
        assertTrue(Phone.await(() -> hour.getValue() == 7));
        assertEquals(30, minute.getValue());
        // The picker value doubles as an index into its display labels, so value 7 shows the
        // padded "07".
        assertEquals("07", hour.getDisplayedValues()[hour.getValue()]);
    }

    /**
     * Builds an enabled reminder of type 3 with the given start time and repeat bits, puts it into
     * the reminder box and returns the id that put assigns.
     */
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
