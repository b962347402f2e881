package app.remind;

import base.BasePresenter;

/**
 * Adds nothing beyond BasePresenter; DrinkRemindPresenter holds DrinkFragment as this type.
 */
public interface RemindPresenter extends BasePresenter<RemindView> {

}
