/*
 * Pairs a pressure detail view with its presenter: the view shows a date label, one day's
 * readings, the latest pair of values with its text and time, and toasts, while the presenter
 * steps the date and starts a measurement.
 */
package com.fentevia.funkeep.function.bpdetails;

import com.fentevia.data.bean.Pressure;
import com.fentevia.funkeep.inteface.IPresenter;
import com.fentevia.funkeep.inteface.IView;

import java.util.List;

public interface BPDetailContract {

    interface View extends IView<Presenter> {
        void showTvDate(String date);

        void showListBPValue(List<Pressure> listBP);

        void showLastProgressView(int bp, int sp, String value);

        void showLastTime(String time);

        void showToast(String msg);
    }

    interface Presenter extends IPresenter {

        void setDatePrevious();

        void setDateNext();

        void measure();

    }
}
