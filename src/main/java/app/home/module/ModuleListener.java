/*
 * Presenter contract that adds one call to switch a home module on or off.
 */
package app.home.module;

import com.fentevia.funkeep.inteface.IPresenter;

public interface ModuleListener extends IPresenter {

    void setModuleEnabled(int type, boolean enabled);
}
