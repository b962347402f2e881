/*
 * Holds at most one new-firmware listener and gives it the version code and URL of an available
 * firmware. With no listener registered, the call does nothing.
 */
package com.fentevia.funkeep.callback;

import com.fentevia.funkeep.inteface.INewFirmwaListener;

public class CallbackNewFirmwa {

    private static volatile CallbackNewFirmwa instance;

    private INewFirmwaListener iNewFirmwaListener;

    private CallbackNewFirmwa() {

    }

    public static CallbackNewFirmwa getInstance() {
        if (instance == null) {
            synchronized (CallbackNewFirmwa.class) {
                if (instance == null) {
                    instance = new CallbackNewFirmwa();
                }
            }
        }
        return instance;
    }

    /**
     * A null argument leaves the current listener in place. A non-null one replaces the current
     * listener instead of being added alongside it.
     */
    public void registerListener(INewFirmwaListener iNewFirmwaListener) {
        if (iNewFirmwaListener != null) {
            this.iNewFirmwaListener = iNewFirmwaListener;
        }
    }

    public void unregisterListener() {
        this.iNewFirmwaListener = null;
    }

    public void callbackNewFirmwa(int newVersionCode, String url) {
        if (iNewFirmwaListener != null) {
            iNewFirmwaListener.onNewFirmwa(newVersionCode, url);
        }
    }

}
