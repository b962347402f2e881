package app.listener;

import contract.BaseCallback;

/**
 * Callback that receives a single int value.
 */
public interface IntListener extends BaseCallback {
    void onValueChanged(int num);
}
