package app.sport2;

import app.base.BaseCallback;

/**
 * View contract for the sport mode screen; onModeSelected carries the chosen mode.
 */
public interface SportModeListener extends BaseCallback {
    void onModeSelected(int sportMode);

}
