/*
 * Keeps one shared list of notification listeners and, on dispatchSms, logs the call and then
 * hands both strings to every listener's smsReceive in list order.
 */
package app.callback;

import java.util.ArrayList;
import java.util.Iterator;

import app.fragment.LogUtil;
import com.fentevia.funkeep.inteface.NotificationListener;

public final class SmsListenerRegistry {
    public static volatile SmsListenerRegistry instance;
    public ArrayList<NotificationListener> listeners = null;

    public SmsListenerRegistry() {
        this.listeners = new ArrayList<>();
    }

    /**
     * Double-checked locking on the volatile instance, so concurrent first calls still share one
     * registry.
     */
    public static SmsListenerRegistry getInstance() {
        if (instance == null) {
            synchronized (SmsListenerRegistry.class) {
                if (instance == null) {
                    instance = new SmsListenerRegistry();
                }
            }
        }
        return instance;
    }


    public final void dispatchSms(String str, String str2) {
        LogUtil.logError("SMS通知调用 callbackSMS");
        ArrayList<NotificationListener> arrayList = this.listeners;
        // The public field can be reassigned, so a null list is treated like an empty one and no
        // listener is called.
        if (arrayList == null || arrayList.isEmpty()) {
            return;
        }
        Iterator<NotificationListener> it = arrayList.iterator();
        while (it.hasNext()) {
            it.next().smsReceive(str, str2);
        }
    }

}
