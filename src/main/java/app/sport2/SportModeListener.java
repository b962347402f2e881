/*
 * Presenter callback that receives the chosen sport mode as an int.
 */
package app.sport2;

import com.fentevia.funkeep.inteface.IPresenter;

public interface SportModeListener extends IPresenter {
    void onModeSelected(int sportMode);

}
