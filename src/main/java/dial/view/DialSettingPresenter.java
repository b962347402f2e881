package dial.view;

import mvp.BasePresenter;

/**
 * Binds a presenter to DialSettingCallback and adds no methods of its own.
 */
public interface DialSettingPresenter extends BasePresenter<DialSettingCallback> {
}
