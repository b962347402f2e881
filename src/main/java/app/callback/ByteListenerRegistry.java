/*
 * Keeps one shared list of byte listeners and passes each byte given to dispatchByte to every
 * listener's onReceive, in the order they were registered. Callers get the shared object from
 * getInstance and manage the list with register and unregister.
 */
package app.callback;

import java.util.ArrayList;
import java.util.Iterator;

import com.fentevia.funkeep.inteface.IDeviceCommandListener;

public final class ByteListenerRegistry {
    public static volatile ByteListenerRegistry instance;
    public final ArrayList<IDeviceCommandListener> listeners = new ArrayList();

    public ByteListenerRegistry() {
    }

    /**
     * The volatile field plus the second null check under the lock keep two threads from each
     * building an instance.
     */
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


    public final void dispatchByte(byte b) {
        ArrayList<IDeviceCommandListener> arrayList = this.listeners;
        if (!arrayList.isEmpty()) {
            Iterator<IDeviceCommandListener> it = arrayList.iterator();
            while (it.hasNext()) {
                it.next().onReceive(b);
            }
        }
    }
    public final void register(IDeviceCommandListener googleListener) {
        // Null and already-present listeners are skipped, so no listener is called twice for one
        // byte.
        if (googleListener != null) {
            ArrayList<IDeviceCommandListener> arrayList = this.listeners;
            if (!arrayList.contains(googleListener)) {
                arrayList.add(googleListener);
            }
        }
    }

    public final void unregister(IDeviceCommandListener googleListener) {
        ArrayList<IDeviceCommandListener> arrayList = this.listeners;
        if (!arrayList.isEmpty()) {
            arrayList.remove(googleListener);
        }
    }
}
