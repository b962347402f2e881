/*
 * Callbacks to reset and to show a given text string.
 */
package dial.view;

import com.fentevia.funkeep.inteface.IPresenter;

public interface DialView extends IPresenter {

    void onReset();

    void showText(String text);
}
