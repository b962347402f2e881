package com.fentevia.funkeep.function.disturb;

import com.fentevia.funkeep.inteface.IPresenter;
import com.fentevia.funkeep.inteface.IView;

/**
 * Contract between the do-not-disturb screen and its presenter. The view only renders; the
 * presenter holds the start and end times and writes them only on save.
 */
public interface DisturbContract {
    /**
     * Times reach the view already joined as hour and minute with a colon. Picker positions are
     * indices into the hour and minute arrays passed with them.
     */
    interface View extends IView<Presenter> {

        /**
         * 显示是否开启
         *
         * @param enable 是否开启
         */
        void showDisturbEnable(boolean enable);

        /**
         * 显示时间选择
         *
         * @param hour    hour
         * @param minute  minute
         * @param hourPos hourPos
         * @param minPos  minPos
         */
        void showTimePicker(String[] hour, String[] minute, int hourPos, int minPos);

        /**
         * 开始时间
         *
         * @param startTime startTime
         */
        void showStartTime(String startTime);

        /**
         * 结束时间
         *
         * @param endTime endTime
         */
        void showEndTime(String endTime);
    }

    /**
     * The time setters take picker indices, not raw values, and need setTimePickerValue to have
     * built the arrays first. Nothing is stored until saveDisturb.
     */
    interface Presenter extends IPresenter {

        /**
         * 是否开启
         *
         * @param isEnable 是否开启
         */
        void setDisturbEnable(boolean isEnable);

        /**
         * 设置时间选择器
         *
         * @param isStartTime isStartTime
         */
        void setTimePickerValue(boolean isStartTime);

        /**
         * 设置开始时间
         *
         * @param startHour   startHour
         * @param startMinute startMinute
         */
        void setStartTime(int startHour, int startMinute);

        /**
         * 设置结束时间
         *
         * @param endHour   endHour
         * @param endMinute endMinute
         */
        void setEndTime(int endHour, int endMinute);

        /**
         * 保存
         */
        void saveDisturb();
    }

}
