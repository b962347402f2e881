/*
 * Presenter callback that receives a single int value through onValueChanged.
 */
package app.listener;

import com.fentevia.funkeep.inteface.IPresenter;

public interface IntListener extends IPresenter {
    void onValueChanged(int num);
}
