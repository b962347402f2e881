/*
 * Callbacks the sport screen must offer: show an error and hide progress.
 */
package app.sport;

import com.fentevia.funkeep.inteface.IPresenter;

public interface SportView extends IPresenter {

    void showError();
    void hideProgress();

}
