/*
 * Relays phone-side events to registered listeners: app notifications with app name, title and
 * content, incoming SMS, incoming calls, and call-state changes. All four kinds share one listener
 * list, so each listener receives every kind. Each dispatch walks the list in registration order
 * on the caller's thread.
 */
package com.fentevia.funkeep.callback;

import com.fentevia.funkeep.inteface.NotificationListener;
import com.tool.library.TLog;

import java.util.ArrayList;

public class CallbackNotification {
    
    private static volatile CallbackNotification callbackNotification;
    
    /**
     * Filled only by registerListener, which drops nulls and duplicates, so each listener is
     * called once per event.
     */
    private ArrayList<NotificationListener> arrNotificationObserver = null;
    
    private CallbackNotification() {
        arrNotificationObserver = new ArrayList<>();
    }
    
    public static CallbackNotification getInstance() {
        if (callbackNotification == null) {
            synchronized (CallbackNotification.class) {
                if (callbackNotification == null) {
                    callbackNotification = new CallbackNotification();
                }
            }
        }
        return callbackNotification;
    }
    
    public void registerListener(NotificationListener listener) {
        if (listener == null) {
            return;
        }
        if (arrNotificationObserver.contains(listener)) {
            return;
        }
        arrNotificationObserver.add(listener);
    }
    
    public void unregisterListener(NotificationListener listener) {
        if (arrNotificationObserver != null) {
            arrNotificationObserver.remove(listener);
        }
    }
    
    /**
     * Each of the three strings, null included, is forwarded exactly as given, and no field is
     * checked here.
     */
    public void callbackNotification(String appName, String title, String content) {
        if (arrNotificationObserver != null && arrNotificationObserver.isEmpty()==false) {
            for (NotificationListener listener : arrNotificationObserver) {
                listener.notificationReceive(appName, title, content);
            }
        }
    }
    
    public void callbackSMS(String address, String content) {
        // The log call runs on every SMS dispatch, even when no listener is registered.
        TLog.error("SMS通知调用 callbackSMS");
        if (arrNotificationObserver != null && arrNotificationObserver.isEmpty()==false) {
            for (NotificationListener listener : arrNotificationObserver) {
                listener.smsReceive(address, content);
            }
        }
    }
    
    public void callbackCall(String address, String name) {
        // As with SMS, the log line is written before the list is checked, so it appears even with
        // no listeners.
        TLog.error("来电通知调用 callbackCall");
        if (arrNotificationObserver != null && arrNotificationObserver.isEmpty()==false) {
            for (NotificationListener listener : arrNotificationObserver) {
                listener.callReceive(address, name);
            }
        }
    }
    /**
     * The numeric state and the number are passed on unchanged, and this class gives the state
     * values no meaning.
     */
    public void callstateCall(int state,String incomingNumber ){
        if (arrNotificationObserver != null && arrNotificationObserver.isEmpty()==false) {
            for (NotificationListener listener : arrNotificationObserver) {
                listener.callState(state, incomingNumber);
            }
        }

    }
    
}
