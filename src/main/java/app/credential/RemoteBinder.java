/*
 * Binder base class that registers itself as the local interface under the given descriptor.
 * onTransact handles system codes through Binder. For app codes it first checks the interface
 * descriptor, then passes the call to dispatchTransact. The base dispatchTransact throws
 * NullPointerException.
 */
package app.credential;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class RemoteBinder extends Binder implements IInterface {
    public RemoteBinder(String descriptor) {
        attachInterface(this, descriptor);
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    public boolean dispatchTransact(int code, Parcel data, Parcel reply) {
        throw null;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        boolean handled = false;
        // Codes above LAST_CALL_TRANSACTION (16777215) are system transactions. If Binder does not
        // handle one, it still reaches dispatchTransact, without a descriptor check.
        if (code > 16777215) {
            handled = super.onTransact(code, data, reply, flags);
        } else {
            data.enforceInterface(getInterfaceDescriptor());
        }
        if (handled) {
            return true;
        }
        return dispatchTransact(code, data, reply);
    }
}
