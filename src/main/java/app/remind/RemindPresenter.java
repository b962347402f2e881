/*
 * View-side contract for the reminder screen that only binds IView to RemindView.
 */
package app.remind;

import com.fentevia.funkeep.inteface.IView;

public interface RemindPresenter extends IView<RemindView> {

}
