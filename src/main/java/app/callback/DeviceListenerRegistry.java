/*
 * Holds one shared, lazily created list of real-time data listeners; this class only creates the
 * list, and callers read or change the public listeners field directly.
 */
package app.callback;

import java.util.ArrayList;

import com.fentevia.funkeep.inteface.IRealTimeDataListener;

public final class DeviceListenerRegistry {
    public static DeviceListenerRegistry instance;
    public ArrayList<IRealTimeDataListener> listeners = null;

    public DeviceListenerRegistry() {
        this.listeners = new ArrayList<>();
    }

    public static DeviceListenerRegistry getInstance() {
        if (instance == null) {
            instance = new DeviceListenerRegistry();
        }
        return instance;
    }


}
