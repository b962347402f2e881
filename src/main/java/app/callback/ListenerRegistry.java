/*
 * Provides one lazily created, process-wide list of Bluetooth connection listeners, built with
 * double-checked locking in getInstance; callers change the public listeners list directly.
 */
package app.callback;

import java.util.ArrayList;

import com.fentevia.funkeep.inteface.IBleConnectListener;

public final class ListenerRegistry {
    public static volatile ListenerRegistry instance;
    public ArrayList<IBleConnectListener> listeners;

    public ListenerRegistry() {
        this.listeners = null;
        this.listeners = new ArrayList();
    }

    public static ListenerRegistry getInstance() {
        if (instance == null) {
            synchronized (ListenerRegistry.class) {
                if (instance == null) {
                    instance = new ListenerRegistry();
                }
            }
        }
        return instance;
    }
}
