/*
 * Forwards a status update to the main screen through the picker callback's target, but only when
 * the stored battery level is above 30; with no picker set nothing happens.
 */
package app.callback;

import android.text.TextUtils;

import com.fentevia.funkeep.countrypick.PickActivityCallback;
import com.fentevia.funkeep.main.MainActivity;

public final class MainActivityNotifier {
    public static volatile MainActivityNotifier instance;
    public PickActivityCallback picker;

    public MainActivityNotifier() {
    }

    public static MainActivityNotifier getInstance() {
        if (instance == null) {
            synchronized (MainActivityNotifier.class) {
                if (instance == null) {
                    instance = new MainActivityNotifier();
                }
            }
        }
        return instance;
    }

    public final void postStatus(int type, String str) {
        PickActivityCallback pickActivityCallback = this.picker;
        if (pickActivityCallback != null) {
            MainActivity mainActivity = (MainActivity) pickActivityCallback.target;
            // A level of exactly 30 or lower drops the update silently; 31 lets updateType, the
            // version text and message 2 through.
            if (mainActivity.settings.bleDeviceBattery > 30) {
                mainActivity.updateType = type;
                // For a null or empty str the previous firmwareVersion is kept; "1.2" becomes
                // "V1.2".
                if (!TextUtils.isEmpty(str)) {
                    mainActivity.firmwareVersion = "V" + str;
                }
                mainActivity.messageHandler.sendEmptyMessage(2);
            }
        }
    }
}
