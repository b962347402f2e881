/*
 * Server-side Binder base that registers itself under a descriptor, checks the token of each
 * user-range call and passes the call to handleRequest, which subclasses override.
 */
package maps.remote;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class RemoteStubBase extends Binder implements IInterface {

    public RemoteStubBase(String str) {
        // Lets queryLocalInterface with this descriptor return this object to callers in the same
        // process.
        attachInterface(this, str);
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        // Codes above the last user transaction are handled by Binder itself
        if (i > 16777215) {
            // If Binder does not handle a system code, the call still reaches handleRequest.
            if (super.onTransact(i, parcel, parcel2, i2)) {
                return true;
            }
        } else {
            // A token that differs from this stub's descriptor makes enforceInterface throw a
            // SecurityException before handleRequest runs.
            parcel.enforceInterface(getInterfaceDescriptor());
        }
        return handleRequest(i, parcel, parcel2);
    }

    // Stubs override this to handle incoming calls
    public boolean handleRequest(int i, Parcel parcel, Parcel parcel2) {
        throw null;
    }
}
