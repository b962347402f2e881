/*
 * Client-side binder stub that packs a data update request into a parcel and sends it to the
 * remote fitness history service as transaction code 9.
 */
package app.fitness.history;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.fitness.request.DataUpdateRequest;

public final class HistoryApiProxy
  extends BinderProxy
  implements HistoryApi
{
  public HistoryApiProxy(IBinder binder)
  {
    super(binder, "com.google.android.gms.fitness.internal.IGoogleFitHistoryApi");
  }
  
  public final void updateData(DataUpdateRequest request)
        throws RemoteException
  {
    Parcel data = Parcel.obtain();
    // The interface token must match the descriptor the remote side checks, or the call is
    // rejected there.
    data.writeInterfaceToken(descriptor);
    // The 1 marks that a non-null parcelable follows, as the receiving side expects before it
    // reads the request.
    data.writeInt(1);
    request.writeToParcel(data, 0);
    Parcel reply = Parcel.obtain();
    try
    {
      remote.transact(9, data, reply, 0);
      // Rethrows on this side any exception the remote service wrote into the reply.
      reply.readException();
      return;
    }
    finally
    {
      // Both parcels go back to the pool in finally, so they are released even when transact or
      // readException throws.
      data.recycle();
      reply.recycle();
    }
  }
}
