/*
 * Declares the track history screen's contract: the presenter changes the selected date and the
 * day, week or month range, and the view shows the results.
 */
package com.fentevia.funkeep.function.trackhistory;

import com.fentevia.data.bean.GPSSport;
import com.fentevia.funkeep.inteface.IPresenter;
import com.fentevia.funkeep.inteface.IView;

import java.util.List;

public interface TrackHistoryContract {

    interface View extends IView<Presenter> {
        void showTvDate(String date);
        void showToast(String text);
        void showTvDistance(String distance);
        void showTvDistanceUnit(String unit);
        void showRvTrackList(List<GPSSport> sportList);
    }

    /**
     * Each setter or date step reaches the view only through its show methods.
     */
    interface Presenter extends IPresenter {
        void setDatePrevious();
        void setDateNext();
        void setDayData();
        void setMonthData();
        void setWeekData();
    }
}
