/*
 * Pairs the heart-rate detail screen with its presenter. The View side receives ready-made
 * strings, chart entries and record lists to display. The Presenter side takes the screen's
 * actions: stepping the day back or forward, selecting a chart slot and starting a measurement.
 */
package com.fentevia.funkeep.function.detailshr;

import com.fentevia.data.bean.HeartRate;
import com.fentevia.funkeep.inteface.IPresenter;
import com.fentevia.funkeep.inteface.IView;

import java.util.ArrayList;
import java.util.List;

public interface HRDetailContract {
    public interface View extends IView<Presenter> {

        void showTvDate(String text);

        void showTvHeartRateValue(String max, String min, String average);

        void showTvValueAndDescribe(String date, String heartRate);

        void showDayChartData(ArrayList<HRChartEntry> dayStepData);

        void showListHeartRateValue(List<HeartRate> stepHours);

        void showToast(String text);
    }

    public interface Presenter extends IPresenter {

        void setDatePrevious();

        void setDateNext();

        void setChartSelectedData(int position);

        void measure();

    }
}
