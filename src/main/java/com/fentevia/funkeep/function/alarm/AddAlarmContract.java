/*
 * Connects the add/edit reminder screen with its presenter. The view shows an hour/minute picker,
 * sets its position and the weekly repeat value, and reports the picked hour and minute back. The
 * presenter switches each weekday of the repeat on or off and saves or deletes the reminder.
 */
package com.fentevia.funkeep.function.alarm;

import com.fentevia.funkeep.inteface.IPresenter;
import com.fentevia.funkeep.inteface.IView;

/**
 * 添加/修改提醒
 */
public interface AddAlarmContract {
    interface View extends IView<Presenter> {
        void showAlarmClockPicker(String[] hourValue, String[] minValue, int defaultHour, int defaultMin);

        void showWeekRepeat(int repeat);

        void showPickerPosition(int hour, int min);

        int getPickerHourValue();

        int getPickerMinuteValue();
    }

    interface Presenter extends IPresenter {
        void setRepeatMon(boolean b);

        void setRepeatTue(boolean b);

        void setRepeatWed(boolean b);

        void setRepeatThu(boolean b);

        void setRepeatFri(boolean b);

        void setRepeatSat(boolean b);

        void setRepeatSun(boolean b);

        void saveReminder();

        void deleteReminder();

    }
}
