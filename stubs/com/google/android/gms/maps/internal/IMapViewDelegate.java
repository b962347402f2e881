// Stand-in for Play services' com.google.android.gms.maps.internal.IMapViewDelegate: the map behind a
// MapView.
package com.google.android.gms.maps.internal;

import android.os.Bundle;
import android.os.RemoteException;

public interface IMapViewDelegate {
    void onCreate(Bundle savedInstanceState) throws RemoteException;

    void onResume() throws RemoteException;

    void onPause() throws RemoteException;

    void onDestroy() throws RemoteException;

    void onSaveInstanceState(Bundle outState) throws RemoteException;

    /** Hands the map to callback later, on the main looper. */
    void getMapAsync(IOnMapReadyCallback callback) throws RemoteException;
}
