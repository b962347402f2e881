/*
 * Contract between the sedentary-reminder settings screen and its presenter. The presenter takes
 * the user's edits: the on/off flag, a repeat toggle for each weekday, start and end times, and an
 * interval choice, and then a save call. The view gets back display strings, a repeat value and
 * picker option arrays with a selected position.
 */
package com.fentevia.funkeep.function.sedentary;

import com.fentevia.funkeep.inteface.IPresenter;
import com.fentevia.funkeep.inteface.IView;

public interface SedentaryContract {

    interface View extends IView<Presenter> {

        void showWeekRepeat(int repeat);

        void showStartTime(String time);

        void showEndTime(String time);

        void showSedentaryInterval(String interval);

        void showIntervalPicker(String[] intervalValue, int select);

        void showSedentaryEnable(boolean isEnable);

        /**
         * Hour and minute options come as separate string arrays, each with its own selected
         * position.
         */
        void showTimePicker(String[] hourValue, String[] minuteValue, int hourSelect, int minuteSelect);

    }

    interface Presenter extends IPresenter {

        void setSedentaryEnable(boolean isEnable);

        void setRepeatMon(boolean isRepeatMon);

        void setRepeatTue(boolean isRepeatTue);

        void setRepeatWed(boolean isRepeatWed);

        void setRepeatThu(boolean isRepeatThu);

        void setRepeatFri(boolean isRepeatFri);

        void setRepeatSat(boolean isRepeatSat);

        void setRepeatSun(boolean isRepeatSun);

        void showIntervalPickerValue();

        void setIntervalValue(int select);

        /**
         * The flag chooses whether the time picker is filled for the start time or for the end
         * time.
         */
        void showTimePickerValue(boolean isStart);

        void setEndTime(int hour, int minute);

        void setStartTime(int hour, int minute);

        void saveSedentary();
    }

}
