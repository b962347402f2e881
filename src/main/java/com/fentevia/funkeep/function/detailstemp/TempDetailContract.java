/*
 * Pairs the temperature detail screen with its presenter. The View receives the date, unit text,
 * chart entries, the record list and formatted max and min of both value and surfaceValue. The
 * Presenter takes day steps, slot selection and measurement, and reports through isMetric whether
 * Celsius is in use.
 */
package com.fentevia.funkeep.function.detailstemp;

import com.fentevia.data.bean.Temperature;
import com.fentevia.funkeep.inteface.IPresenter;
import app.temp.TempDetailView;
import com.fentevia.funkeep.inteface.IView;

import java.util.ArrayList;
import java.util.List;

public interface TempDetailContract {
    public interface View extends IView<Presenter> {

        void showTvDate(String text);

        void showTvTemperatureUnit(String unitStr);

        void showTvTemperatureValue(String maxTempValue, String minTempValue, String maxSurfaceValue, String minSurfaceValue, String unitText);

        void showTvValueAndDescribe(String date, String tempValue);

        void showDayChartData(ArrayList<TempChartEntry> dayStepData);

        void showListTemperatureValue(List<Temperature> stepHours);

        void showToast(String text);
    }

    // TempDetailView adds the names TempDetailFragment calls these actions by.
    public interface Presenter extends IPresenter, TempDetailView {

        void setDatePrevious();

        void setDateNext();

        void setChartSelectedData(int index);

        void measure();

        /**
         * Reflects the preference read in onLoadData and is true before that.
         */
        boolean isMetric();
    }
}
