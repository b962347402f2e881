/*
 * Tells every registered listener that the time changed, through one shared instance created with
 * double-checked locking. The event carries no value, so any new time has to be read elsewhere.
 */
package com.fentevia.funkeep.callback;

import com.fentevia.funkeep.inteface.ISystemTimeListener;

import java.util.ArrayList;

public class CallbackTimeChange {

    private static volatile CallbackTimeChange instance;

    /**
     * Filled only through registerListener, which skips nulls and duplicates, so each listener is
     * notified once per change.
     */
    private ArrayList<ISystemTimeListener> arrConnectListener = null;

    private CallbackTimeChange() {
        arrConnectListener = new ArrayList<>();
    }

    public static CallbackTimeChange getInstance() {
        if (instance == null) {
            synchronized (CallbackTimeChange.class) {
                if (instance == null) {
                    instance = new CallbackTimeChange();
                }
            }
        }
        return instance;
    }

    public void registerListener(ISystemTimeListener listener) {
        if (listener == null) {
            return;
        }
        if (arrConnectListener.contains(listener)) {
            return;
        }
        arrConnectListener.add(listener);
    }

    public void unregisterListener(ISystemTimeListener listener) {
        if (arrConnectListener != null) {
            arrConnectListener.remove(listener);
        }
    }

    //回调 时间变化
    public void callbackTimeChange() {
        // Walks the list in registration order, and nothing happens when the list is empty.
        if (arrConnectListener != null && arrConnectListener.isEmpty()==false) {
            for (ISystemTimeListener listener : arrConnectListener) {
                listener.onChange();
            }
        }
    }

}
