/*
 * Keeps one process-wide list of BLE connection listeners and passes each connection event to all
 * of them. Callers get the shared instance from getInstance and register listeners on it. The
 * connecting, success and failure events are then delivered to every registered listener, in the
 * order they were registered.
 */
package com.fentevia.funkeep.callback;

import com.fentevia.funkeep.inteface.IBleConnectListener;

import java.util.ArrayList;

public class CallbackBleConnect {
    private static volatile CallbackBleConnect callbackBleConnect;
    
    /**
     * Created in the constructor and never reassigned, so the null checks below always pass.
     * contains blocks duplicates, so each listener appears once.
     */
    private ArrayList<IBleConnectListener> arrConnectListener = null;
    
    private CallbackBleConnect() {
        arrConnectListener = new ArrayList<>();
    }
    
    /**
     * Double-checked locking: the volatile field lets later calls skip the lock once the instance
     * exists. The second check stops two threads that both saw null from each creating an
     * instance.
     */
    public static CallbackBleConnect getInstance() {
        if (callbackBleConnect == null) {
            synchronized (CallbackBleConnect.class) {
                if (callbackBleConnect == null) {
                    callbackBleConnect = new CallbackBleConnect();
                }
            }
        }
        return callbackBleConnect;
    }
    
    public void registerConnectListener(IBleConnectListener listener) {
        if (listener == null) {
            return;
        }
        if (arrConnectListener.contains(listener)) {
            return;
        }
        arrConnectListener.add(listener);
    }
    
    public void unregisterConnectListener(IBleConnectListener listener) {
        if (arrConnectListener != null) {
            arrConnectListener.remove(listener);
        }
    }
    
    //回调 正在连接
    public void callbackConnecting(boolean isConnect) {
        // isConnect is handed unchanged to each listener's deviceConnecthing, and the class gives
        // it no meaning of its own.
        if (arrConnectListener != null && arrConnectListener.isEmpty()==false) {
            for (IBleConnectListener listener : arrConnectListener) {
                listener.deviceConnecthing(isConnect);
            }
        }
    }
    
    
    
    //回调 连接成功
    public void callbackConnectSuccess() {
        if (arrConnectListener != null && arrConnectListener.isEmpty()==false) {
            for (IBleConnectListener listener : arrConnectListener) {
                listener.connectSuccess();
            }
        }
    }
    
    //回调 连接失败
    public void callbackDisconnect() {
        if (arrConnectListener != null && arrConnectListener.isEmpty()==false) {
            for (IBleConnectListener listener : arrConnectListener) {
                listener.connectFail();
            }
        }
    }
    
    
}
