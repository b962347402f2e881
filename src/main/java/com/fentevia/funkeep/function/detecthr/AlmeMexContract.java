/*
 * Defines the presenter and view pair for a settings screen with an enable switch, a check
 * interval and low and high alarm limits. Each picker is a round trip: a PickerValue call makes
 * the view show the choices at a preselected position, and the chosen index comes back through the
 * matching Value call.
 */
package com.fentevia.funkeep.function.detecthr;

import com.fentevia.funkeep.inteface.IPresenter;
import com.fentevia.funkeep.inteface.IView;

public interface AlmeMexContract {
    interface Presenter extends IPresenter{
        void setAlmeMexEnable(boolean isEnable);

        void setIntervalPickerValue();

        void setIntervalValue(int index);

        void setAlarmLowPickerValue();

        void setAlarmLowValue(int index);

        void setAlarmHighPickerValue();

        void setAlarmHighValue(int index);

        void saveAlmeMex();

        void detachView();
    }

    interface View extends IView<Presenter> {

        void showAlmeMexEnable(boolean isEnable);

        void showTvInterval(String value);

        void showIntervalPicker(String[] value, int position);

        void supportHRAlarm();

        void showTvAlarmLow(String value);

        void showTvAlarmHigh(String value);

        /**
         * isLow tells the view which limit the chosen index belongs to, because both limits share
         * this one picker method.
         */
        void showAlarmPicker(String[] value, int position, boolean isLow);

        void finishView();
    }
}
