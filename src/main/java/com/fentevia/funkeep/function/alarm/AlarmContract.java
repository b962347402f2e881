package com.fentevia.funkeep.function.alarm;

import com.fentevia.data.bean.Remind;
import com.fentevia.funkeep.inteface.IPresenter;
import com.fentevia.funkeep.inteface.IView;

import java.util.List;

/**
 * 闹钟
 */
public interface AlarmContract {
    interface View extends IView<Presenter> {
        /**
         * Receives the reminders with remindType 3 and alarmType 0.
         */
        void showAlarmList(List<Remind> reminds);

        void showToast(String s);

        /**
         * true when the list has at least one entry.
         */
        void showRecyclerView(boolean b);
    }

    interface Presenter extends IPresenter {
        /**
         * 获取闹钟个数
         */
        int getAlarmCount();

        /**
         * 获取第x个闹钟的ID
         *
         * @param position x
         * @return ID
         */
        long getAlarmId(int position);

        /**
         * 开启/关闭 闹钟
         *
         * @param position position
         * @param remind   数据
         */
        void setAlarmClockEnable(int position, Remind remind);
    }
}
