/*
 * Pairs a presenter, which selects an ItemBribeVia entry by position, runs loadtheme and can
 * detach its view, with a view that shows the entry list, a progress dialog, a loading indicator
 * and toasts.
 */
package com.fentevia.funkeep.function.bribevia;

import com.fentevia.funkeep.bean.ItemBribeVia;
import com.fentevia.funkeep.inteface.IPresenter;
import com.fentevia.funkeep.inteface.IView;

import java.util.ArrayList;
import java.util.List;

public interface BribeViaContract {
    interface Presenter extends IPresenter {

        void detachView();

        void setDialSelected(int position, ItemBribeVia itemBribeVia);

        void loadtheme();
    }

    interface View extends IView<Presenter> {

        void showProgressDialog(int max, String cancel);

        void setProgressMax(int max);

        void setProgressTitle(String title);

        void dismissProgressDialog();

        void showLoading(String msg);

        void hideLoading();

        void showDialListView(List<ItemBribeVia> itemBribeViaList);

        void finshs();

        void showToast(String msg);
    }
}
