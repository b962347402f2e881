/*
 * Binds the IView contract to DialSettingCallback without adding any methods.
 */
package dial.view;

import com.fentevia.funkeep.inteface.IView;

public interface DialSettingPresenter extends IView<DialSettingCallback> {
}
