package com.fentevia.funkeep.function.drink;

import com.fentevia.data.bean.Remind;
import com.fentevia.funkeep.inteface.IPresenter;
import com.fentevia.funkeep.inteface.IView;

import java.util.List;

/**
 * Contract for the drink reminder screen: a fixed list of reminders sharing one weekly repeat mask
 * and one overall on/off switch.
 */
public interface DrinkContract {
    /**
     * showWeekRepeat gets the mask with Monday in bit 0 through Sunday in bit 6. updateDrinkList
     * gets type 1 when an item's switch changed and 0 when its time changed. finishView is called
     * on the main thread.
     */
    interface View extends IView<Presenter> {
        /**
         * 是否开启
         *
         * @param isEnable 是否开启
         */
        void showDrinkEnable(boolean isEnable);

        /**
         * 显示重复
         *
         * @param repeat 重复周几响
         */
        void showWeekRepeat(int repeat);

        /**
         * 显示喝水提醒列表
         *
         * @param mList mList
         */
        void showDrinkList(List<Remind> mList);

        /**
         * 更新喝水提醒列表
         *
         * @param position position
         * @param remind   remind
         */
        void updateDrinkList(int position, Remind remind, int type);

        /**
         * 显示时间选择
         *
         * @param hour    hour
         * @param minute  minute
         * @param hourPos hourPos
         * @param minPos  minPos
         * @param listPos listPos
         */
        void showTimePicker(String[] hour, String[] minute, int hourPos, int minPos, int listPos);

        /**
         * 结束页面
         */
        void finishView();
    }

    /**
     * The setters only change presenter state; saveRemind writes the switch, the repeat mask and
     * the list. showPickerValue must run before setDrinkTime, which takes picker indices.
     */
    interface Presenter extends IPresenter {

        /**
         * 设置是否开启喝水提醒
         *
         * @param b 是否开启
         */
        void setDrinkEnable(boolean b);

        /**
         * 设置
         *
         * @param position position
         */
        void setItemDrinkEnable(int position, Remind remind);

        /**
         * 显示时间选择
         *
         * @param position 列表位置
         */
        void showPickerValue(int position);

        /**
         * 设置时间
         *
         * @param hour     小时
         * @param minute   分钟
         * @param listPosi 列表位置
         */
        void setDrinkTime(int hour, int minute, int listPosi);

        /**
         * 设置星期一重复
         *
         * @param isRepeat 星期一重复
         */
        void setRepeatMon(boolean isRepeat);

        /**
         * 设置星期二重复
         *
         * @param isRepeat 星期二重复
         */
        void setRepeatTue(boolean isRepeat);

        /**
         * 设置星期三重复
         *
         * @param isRepeat 星期三重复
         */
        void setRepeatWed(boolean isRepeat);

        /**
         * 设置星期四重复
         *
         * @param isRepeat 星期四重复
         */
        void setRepeatThu(boolean isRepeat);

        /**
         * 设置星期五重复
         *
         * @param isRepeat 星期五重复
         */
        void setRepeatFri(boolean isRepeat);

        /**
         * 设置星期六重复
         *
         * @param isRepeat 星期六重复
         */
        void setRepeatSat(boolean isRepeat);

        /**
         * 设置星期天重复
         *
         * @param isRepeat 星期天重复
         */
        void setRepeatSun(boolean isRepeat);

        /**
         * 确定
         */
        void saveRemind();

    }


}
