/*
 * Client-side proxy that sends createBitmapDescriptor's int as transaction 1 and wraps the binder
 * in the reply as a RemoteObject.
 */
package maps.remote;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import remoteobject.RemoteObject;

public final class BitmapDescriptorFactoryProxy extends RemoteProxyBase implements BitmapDescriptorFactoryDelegate {
    public BitmapDescriptorFactoryProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.maps.model.internal.IBitmapDescriptorFactoryDelegate");
    }

    @Override
    public final RemoteObject createBitmapDescriptor(int i) throws RemoteException {
        Parcel newRequest = newRequest();
        newRequest.writeInt(i);
        Parcel transact = transact(newRequest, 1);
        RemoteObject result = RemoteObject.Stub.fromBinder(transact.readStrongBinder());
        // The base transact hands the reply to the caller, so it is recycled here once the binder
        // has been read.
        transact.recycle();
        return result;
    }
}
