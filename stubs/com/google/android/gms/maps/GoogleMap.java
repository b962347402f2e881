// Stand-in for Play services' com.google.android.gms.maps.GoogleMap: a map whose delegate (no
// renderer) keeps the markers, polylines and camera position it is given.
package com.google.android.gms.maps;

import android.os.RemoteException;

import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.gms.maps.model.RuntimeRemoteException;

public final class GoogleMap {
    /**
     * Public here, so callers can reach the delegate directly; Play services keeps it private.
     */
    public final IGoogleMapDelegate delegate;

    public GoogleMap(IGoogleMapDelegate delegate) {
        if (delegate == null) {
            throw new NullPointerException("null reference");
        }
        this.delegate = delegate;
    }

    /**
     * A null update is not checked here and reaches the delegate, unlike Play services, which
     * rejects it up front.
     */
    public void moveCamera(CameraUpdate update) {
        try {
            delegate.moveCamera(update);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public Marker addMarker(MarkerOptions options) {
        try {
            return delegate.addMarker(options);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public Polyline addPolyline(PolylineOptions options) {
        try {
            return delegate.addPolyline(options);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public void clear() {
        try {
            delegate.clear();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public CameraPosition getCameraPosition() {
        try {
            return delegate.getCameraPosition();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }
}
