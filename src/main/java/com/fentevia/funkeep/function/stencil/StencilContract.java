/*
 * Empty view-presenter contract that adds no members to IView or IPresenter.
 */
package com.fentevia.funkeep.function.stencil;

import com.fentevia.funkeep.inteface.IPresenter;
import com.fentevia.funkeep.inteface.IView;

public interface StencilContract {

    interface View extends IView<Presenter> {

    }

    interface Presenter extends IPresenter {

    }
}
