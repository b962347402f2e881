/*
 * Declares an empty view and presenter pair: each side only inherits the base IView and IPresenter
 * contracts, with nothing added.
 */
package com.fentevia.funkeep.function.googlefit;

import com.fentevia.funkeep.inteface.IPresenter;
import com.fentevia.funkeep.inteface.IView;

public interface GoogleFitContract {

    interface View extends IView<Presenter> {


    }

    interface Presenter extends IPresenter {


    }
}
