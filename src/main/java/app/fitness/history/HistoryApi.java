/*
 * Declares the binder interface used to send a fitness history data update request to a remote
 * service.
 */
package app.fitness.history;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.fitness.request.DataUpdateRequest;

public abstract interface HistoryApi
  extends IInterface
{
  public abstract void updateData(DataUpdateRequest request)
    throws RemoteException;
}
