/*
 * Pairs an oxygen detail view with its presenter: the view shows a date label, one day's readings,
 * the latest value with its text and time, and toasts, while the presenter steps the date and
 * starts a measurement.
 */
package com.fentevia.funkeep.function.bodetails;

import com.fentevia.data.bean.Oxygen;
import com.fentevia.funkeep.inteface.IPresenter;
import com.fentevia.funkeep.inteface.IView;

import java.util.List;

public interface BODetailContract {

    interface View extends IView<Presenter> {
        void showTvDate(String date);

        void showListBOValue(List<Oxygen> listBO);

        void showLastProgressView(int i, String value);

        void showLastTime(String time);

        void showToast(String msg);
    }

    interface Presenter extends IPresenter {

        void setDatePrevious();

        void setDateNext();

        void measure();

    }
}
