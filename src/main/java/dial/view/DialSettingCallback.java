/*
 * Callbacks for an index change, given by id, and for finishing.
 */
package dial.view;

import com.fentevia.funkeep.inteface.IPresenter;

public interface DialSettingCallback extends IPresenter {

    void onIndexChanged(int id);

    void onFinished();
}
