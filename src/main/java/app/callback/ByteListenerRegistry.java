package app.callback;

import java.util.ArrayList;
import java.util.Iterator;

import contract.BleDataListener;

public final class ByteListenerRegistry {
    public static ByteListenerRegistry instance;
    /**
     * Dispatch order is registration order.
     */
    public final ArrayList<BleDataListener> listeners = new ArrayList();

    public ByteListenerRegistry() {
    }

    public static ByteListenerRegistry getInstance() {
        if (instance == null) {
            synchronized (ByteListenerRegistry.class) {
                if (instance == null) {
                    instance = new ByteListenerRegistry();
                }
            }
        }
        return instance;
    }


    /**
     * Listeners must not register or unregister from inside onDataReceived, or the ArrayList
     * iterator throws ConcurrentModificationException.
     */
    public final void dispatchByte(byte b) {
        ArrayList<BleDataListener> arrayList = this.listeners;
        if (!arrayList.isEmpty()) {
            Iterator<BleDataListener> it = arrayList.iterator();
            while (it.hasNext()) {
                it.next().onDataReceived(b);
            }
        }
    }
    /**
     * A null listener is ignored, and an equal one is added only once.
     */
    public final void register(BleDataListener googleListener) {
        if (googleListener != null) {
            ArrayList<BleDataListener> arrayList = this.listeners;
            if (!arrayList.contains(googleListener)) {
                arrayList.add(googleListener);
            }
        }
    }

    /**
     * Removes the first equal listener. It does nothing if the listener is absent.
     */
    public final void unregister(BleDataListener googleListener) {
        ArrayList<BleDataListener> arrayList = this.listeners;
        if (!arrayList.isEmpty()) {
            arrayList.remove(googleListener);
        }
    }
}
