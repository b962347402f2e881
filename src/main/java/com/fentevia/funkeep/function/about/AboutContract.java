/*
 * Connects the About screen's view, which shows the app version string, with a presenter that uses
 * the base lifecycle calls.
 */
package com.fentevia.funkeep.function.about;

import com.fentevia.funkeep.inteface.IPresenter;
import com.fentevia.funkeep.inteface.IView;

/**
 * 关于
 */
public interface AboutContract {
    interface View extends IView<Presenter> {
        void showTvVersion(String version);
    }

    interface Presenter extends IPresenter {
    }
}
