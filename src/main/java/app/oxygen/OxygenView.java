/*
 * Callbacks the oxygen screen must offer: show an error, hide progress and refresh data.
 */
package app.oxygen;

import com.fentevia.funkeep.inteface.IPresenter;

public interface OxygenView extends IPresenter {

    void showError();

    void hideProgress();

    void refreshData();
}
