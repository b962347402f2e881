/*
 * Presenter contract for the temperature detail screen: loading display, sync state and countdown.
 */
package app.temp;

import com.fentevia.funkeep.inteface.IPresenter;

public interface TempDetailView extends IPresenter {

    void showLoading();
    void hideLoading();

    boolean isSyncing();
    void finishSync();
    void setCountdown (int countdown);

}
