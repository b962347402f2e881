/*
 * Pairs a presenter that reloads or filters sport records by type with a view that shows a total
 * distance and its unit.
 */
package com.fentevia.funkeep.function.main;

import com.fentevia.funkeep.inteface.IPresenter;
import com.fentevia.funkeep.inteface.IView;

public interface SportContract {

    interface Presenter extends IPresenter{

        void refresh();
        void setType(int type);

    }

    interface View extends IView<Presenter>{

        void getTotalDistance(String distance);
        void showTvDistanceUnit(String unit);

    }
}
