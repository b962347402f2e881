/*
 * Declares the step detail screen contract. The presenter switches between day, week and month
 * ranges, sets or steps the current date backward and forward, and reacts to a chosen chart index.
 * The view is driven entirely by the presenter, which pushes preformatted text, chart values and
 * toast messages to it.
 */
package com.fentevia.funkeep.function.stepdetails;

import com.fentevia.funkeep.inteface.IPresenter;
import com.fentevia.funkeep.inteface.IView;

public interface StepDetailContract {
    interface View extends IView<Presenter> {
        //展示表盘相关数据
        void showTvStepAndDescribe(String step, String stepDescribe);

        void showTvDis(String distance);

        void showTvCal(String calories);

        void setTvDisUnit(String disUnit);

        void showTvTime(String time);

        void showTvDate(String date);

        void showTvTotalStep(String totalStep);

        //展示图表相关数据
        void showChartData(int chart, float[] wheel);

        //展示提示消息
        void showToast(String msg);
    }

    interface Presenter extends IPresenter {
        void setDayData();

        void setWeekData();

        void setMonthData();

        void setDateCurrent(String date);

        //前一次
        void setDatePrevious();

        //下一次
        void setDateNext();

        //设置选中的数据
        void setChartSelectedData(int index);
    }
}
