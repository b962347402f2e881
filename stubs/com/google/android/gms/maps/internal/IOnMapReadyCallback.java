// Stand-in for Play services' com.google.android.gms.maps.internal.IOnMapReadyCallback.
package com.google.android.gms.maps.internal;

import android.os.RemoteException;

public interface IOnMapReadyCallback {
    void onMapReady(IGoogleMapDelegate map) throws RemoteException;
}
