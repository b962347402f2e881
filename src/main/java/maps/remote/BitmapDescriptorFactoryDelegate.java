/*
 * Binder interface with one call that turns an int into a RemoteObject.
 */
package maps.remote;

import android.os.IInterface;
import android.os.RemoteException;

import remoteobject.RemoteObject;

public interface BitmapDescriptorFactoryDelegate extends IInterface {
    RemoteObject createBitmapDescriptor(int i) throws RemoteException;
}
