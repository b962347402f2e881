/*
 * Pairs a Presenter interface, whose methods take user actions such as a chart index or sport type
 * and return nothing, with a View interface whose methods only receive a flag, a float array or
 * strings to show.
 */
package com.fentevia.funkeep.function.sportchart;

import com.fentevia.funkeep.inteface.IPresenter;
import com.fentevia.funkeep.inteface.IView;

public interface SportChartContract {

    interface Presenter extends IPresenter {
        void setDatePrevious();
        void setDateNext();
        /**
         * The index is passed on unchecked; any range limits depend on the implementation.
         */
        void setChartSelectedData(int index);
        void setSportData(int sportType);
        void setWeekData();
        void setMonthData();
    }

    interface View extends IView<Presenter> {

        //显示无距离状态附加view
        void showNoDistanceStateView(boolean canShow);

        //显示图表数据
        void showChartData(int count, float[] date);

        void showToast(String msg);

        void showTvDate(String date);

        void showTvCallories(String str);

        void showTvStep(String str);

        void showTvTime(String str);

        void showTvDistance(String str);

        /**
         * The description comes first and the entry value second, the reverse of the method name's
         * order.
         */
        void showTvEntryAndDescribe(String describe, String entry);

        /**
         * Units are set apart from the values, so a value call leaves the current unit in place.
         */
        void setTvEntryUnit(String unit);

        void setTvDistanceUnit(String unit);

    }
}
