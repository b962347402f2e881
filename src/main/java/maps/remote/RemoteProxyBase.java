/*
 * Shared client-side Binder plumbing: newRequest starts a parcel with the interface token, and
 * transact or transactVoid send it synchronously, rethrowing any exception the remote wrote into
 * the reply.
 */
package maps.remote;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class RemoteProxyBase implements IInterface {

    /*表示远程的对象*/
    public final IBinder remote;/*binder对象*/
    public final String descriptor;/*描述符*/

    public RemoteProxyBase(IBinder binder, String str) {
        this.remote = binder;
        this.descriptor = str;
    }

    /*binder通信时，需要写入的是这个,把数据打包*/
    public final Parcel newRequest() {
        Parcel obtain = Parcel.obtain();
        obtain.writeInterfaceToken(this.descriptor);//把 descriptor写进去
        return obtain;
    }

    /*binder通信时，不管结果的调用 远程的对象*/
    public final void transactVoid(Parcel parcel, int i) throws RemoteException {
        // Both parcels are recycled whatever happens, so callers must not touch the request after
        // this call.
        Parcel obtain = Parcel.obtain();
        try {
            this.remote.transact(i, parcel, obtain, 0);
            obtain.readException();
        } finally {
            parcel.recycle();
            obtain.recycle();
        }
    }

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }

    /*binder通信时，关心结果*/
    public final Parcel transact(Parcel parcel, int i) throws RemoteException {
        // The request is always recycled, but the reply is returned live and the caller must
        // recycle it; only on a RuntimeException is it recycled here before rethrowing.
        Parcel obtain = Parcel.obtain();
        try {
            this.remote.transact(i, parcel, obtain, 0);
            obtain.readException();
            return obtain;
        } catch (RuntimeException e) {
            obtain.recycle();
            throw e;
        } finally {
            parcel.recycle();
        }
    }
}
