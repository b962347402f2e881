/*
 * Defines the home screen contract between view and presenter. The presenter takes device readings
 * through its update methods (steps, sleep, heart rate, temperature, oxygen, pressure and sport)
 * and the home list through initHomeList. The view gets display values through the matching show
 * methods.
 */
package com.fentevia.funkeep.function.main;

import com.fentevia.data.bean.HeartRate;
import com.fentevia.data.bean.Oxygen;
import com.fentevia.data.bean.Pressure;
import com.fentevia.data.bean.Sleep;
import com.fentevia.data.bean.Sport;
import com.fentevia.data.bean.Steps;
import com.fentevia.data.bean.Temperature;
import com.fentevia.funkeep.bean.HomeItem;
import com.fentevia.funkeep.inteface.IPresenter;
import com.fentevia.funkeep.inteface.IView;

import java.util.ArrayList;

public interface HomeContract {

    interface View extends IView<Presenter> {

        void showToast(String msg);

        void showHomeList(ArrayList<HomeItem> list);

        /**
         * Steps is the only metric that gets a dedicated view with its goal plus preformatted
         * time, distance, calories and speed strings; the other metrics go through the per-item
         * show methods below.
         */
        void showStepsView(int stepsGoal, String timeSettingStr, String distanceSettingStr, String caloriesSettingStr, String speedSettingStr);

        void showStepsGoal(int goal);

        void showDistanceUnit(String unit);

        /**
         * Each of these per-metric methods receives the home list item to refresh together with a
         * single integer value for it.
         */
        void showSleepView(HomeItem item,int sleepTime);

        void showHeartRateView(HomeItem item,int heartRate);

        void showTemperatureView(HomeItem item,int temperature);

        void showPressureView(HomeItem item,int pressure);

        void showOxygenView(HomeItem item,int oxygen);

        void showSportView(HomeItem item,int sport);
    }

    interface Presenter extends IPresenter {

        /**
         * 数据加载
         */
        void loaddata();

        void initHomeList();

        void isClickMoudle(boolean isClickModule);

        void updateSteps(Steps steps);

        void updateSleep(Sleep sleep);

        void updateHeartRate(HeartRate heartRate);

        void updateTemperature(Temperature temperature);

        void updateOxygen(Oxygen oxygen);

        void updatePressure(Pressure pressure);

        void updateSport(Sport sport);

        void onInvisibleChange();

        String getDateStr();

        void detachView();
    }
}
