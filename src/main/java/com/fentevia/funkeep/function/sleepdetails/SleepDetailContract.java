/*
 * Contract for the sleep detail screen. The presenter switches between week and month ranges,
 * steps the date back or forward, and builds day chart data from a given width. The view receives
 * text summaries, chart arrays, a day data holder, a date label and toasts.
 */
package com.fentevia.funkeep.function.sleepdetails;

import com.fentevia.funkeep.inteface.IPresenter;
import com.fentevia.funkeep.inteface.IView;

public interface SleepDetailContract {

    interface View extends IView<Presenter> {

        void showTvSleepTimes(String sleepTime, String awakeTime, String totalTime, String sleepAverage);

        /**
         * Unlike the other arguments, the awake time arrives as an int.
         */
        void showTvDayData(String sleepTime, int awakeTime, String deepDuration, String lightDuration, String sleepRangePercentage);

        void showToast(String tips);

        void showChartData(int weeklyCount, float[] sleepValue);

        void showDayChartData(DaySleepPool pool);

        void showTvDate(String dateString);

    }

    interface Presenter extends IPresenter {

        void setWeekData();

        void setMonthData();

        void setDatePrevious();

        void setDateNext();

        void setDayChartData(int chartWidth);
    }
}
