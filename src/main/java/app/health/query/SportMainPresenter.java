/*
 * Presenter contract for the sport screen: reload the data and switch the sport type.
 */
package app.health.query;

import com.fentevia.funkeep.inteface.IPresenter;

public interface SportMainPresenter extends IPresenter {
    void refresh();
    void setType(int type);
}
