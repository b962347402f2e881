/*
 * Defines the view and presenter pair for the sport screen. The presenter picks a sport type and
 * steps the shown date back or forward. The view then receives already formatted strings for the
 * totals, date and unit, along with the list of sport records.
 */
package com.fentevia.funkeep.function.sport;

import com.fentevia.data.bean.Sport;
import com.fentevia.funkeep.inteface.IPresenter;
import com.fentevia.funkeep.inteface.IView;

import java.util.List;

public interface SportContract {


    interface View extends IView<Presenter> {

        void showToast(String msg);

        /**
         * The two show flags switch between a layout with distance and one without, each filled by
         * its own setters below.
         */
        void showHaveDataView(boolean show);

        void showNoDistanceView(boolean show);


        void showTvTimes(String times);

        void showTvCalories(String calories);

        void showTvSteps(String steps);

        void showTvDistance(String distance);

        void showTvNoDistanceCalories(String calories);


        void showTvNoDistanceTimes(String times);

        void showTvDistanceUnit(String unit);

        void showTvDate(String date);


        void showListSport(List<Sport> list);
    }

    interface Presenter extends IPresenter {

        /**
         * Reloads the screen's data for the given mode value, which the presenter keeps and
         * returns from getSportType.
         */
        void setSportData(int sportType);

        void setDatePrevious();

        void setDateNext();

        int getSportType();

        String  getDateStr();
    }

}
