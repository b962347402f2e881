/*
 * Declares the contract between the sport detail screen and its presenter: the view receives
 * preformatted strings for each statistic, a list of pace entries, the sport type and the unit
 * system, while the presenter adds nothing to IPresenter.
 */
package com.fentevia.funkeep.function.sportdetail;

import com.fentevia.funkeep.bean.SportSpeedEntry;
import com.fentevia.funkeep.inteface.IPresenter;
import com.fentevia.funkeep.inteface.IView;

import java.util.List;

public interface SportDetailContract {

    interface View extends IView<Presenter> {
        //运动数据展示
        void showTvDistance(String distance);

        void showTvStep(String step);

        void showTvValue(String value);

        void showTvTimes(String times);

        void showTvCalories(String calories);

        /**
         * Average and maximum heart rate arrive together, so the view shows both values from a
         * single call.
         */
        void showTvHeartRate(String averageHeartRate, String maximumHeartRate);

        void showListPace(List<SportSpeedEntry> list);

        void setSportType(int type);

        void setUnitMetric(boolean isMetric);

    }

    interface Presenter extends IPresenter {

    }
}
