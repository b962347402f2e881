package app.home.module;

import v5.BaseCallback;

/**
 * Callback for switching home modules on or off by type.
 */
public interface ModuleListener extends BaseCallback {

    /**
     * Called with the module type and whether it should now be shown.
     */
    void setModuleEnabled(int type, boolean enabled);
}
