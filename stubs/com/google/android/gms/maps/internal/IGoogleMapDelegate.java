// Stand-in for Play services' com.google.android.gms.maps.internal.IGoogleMapDelegate: the map behind
// a GoogleMap.
package com.google.android.gms.maps.internal;

import android.os.RemoteException;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

/**
 * Uses the public model types here; Play services' delegate takes IObjectWrapper camera updates
 * and returns internal marker and polyline delegates.
 */
public interface IGoogleMapDelegate {
    /** Asks the map to draw again. */
    void refresh() throws RemoteException;

    Marker addMarker(MarkerOptions options) throws RemoteException;

    Polyline addPolyline(PolylineOptions options) throws RemoteException;

    void clear() throws RemoteException;

    void moveCamera(CameraUpdate update) throws RemoteException;

    CameraPosition getCameraPosition() throws RemoteException;
}
