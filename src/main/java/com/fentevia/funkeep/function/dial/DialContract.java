/*
 * Pairs a presenter and a view for a dial list screen: the view renders ItemDial entries, a footer
 * and selection changes, while the presenter receives the chosen dial index.
 */
package com.fentevia.funkeep.function.dial;

import com.fentevia.funkeep.bean.ItemDial;
import com.fentevia.funkeep.inteface.IPresenter;
import com.fentevia.funkeep.inteface.IView;

import java.util.ArrayList;

public interface DialContract {
    interface Presenter extends IPresenter
    {
        void detachView();
        void setDialSelected(int dialSelected);
    }

    interface View extends IView<Presenter>
    {
        void showDialListView(ArrayList<ItemDial> list);
        void updateDialListView(int dialSelected);
        void finishView();
        void addFootView();
    }
}
