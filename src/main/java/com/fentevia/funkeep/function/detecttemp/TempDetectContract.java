/*
 * Defines the presenter and view pair for a reminder with only an enable switch and an interval,
 * where setIntervalPickerValue opens the picker and setIntervalValue takes back the chosen index.
 */
package com.fentevia.funkeep.function.detecttemp;

import com.fentevia.funkeep.inteface.IPresenter;
import com.fentevia.funkeep.inteface.IView;

public interface TempDetectContract {
    interface Presenter extends IPresenter{
        void setTempDetectEnable(boolean isEnable);

        void setIntervalPickerValue();

        void setIntervalValue(int index);

        void saveTempDetect();
    }

    interface View extends IView<Presenter> {

        void showTempDetectEnable(boolean isEnable);

        void showTvInterval(String value);

        void showIntervalPicker(String[] value, int position);
    }
}
