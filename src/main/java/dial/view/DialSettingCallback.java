package dial.view;

import mvp.BaseCallback;

public interface DialSettingCallback extends BaseCallback {

    /**
     * id carries the newly selected index.
     */
    void onIndexChanged(int id);

    void onFinished();
}
