package dial.view;

import mvp.BaseCallback;

/**
 * View side with a reset hook and a text display call.
 */
public interface DialView extends BaseCallback {

    void onReset();

    void showText(String text);
}
