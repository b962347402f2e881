// Stand-in for Play services' com.google.android.gms.maps.model.BitmapDescriptor: a marker icon.
package com.google.android.gms.maps.model;

import com.google.android.gms.dynamic.IObjectWrapper;

public final class BitmapDescriptor {
    private final IObjectWrapper remoteObject;

    public BitmapDescriptor(IObjectWrapper remoteObject) {
        if (remoteObject == null) {
            throw new NullPointerException("null reference");
        }
        this.remoteObject = remoteObject;
    }

    public IObjectWrapper getRemoteObject() {
        return remoteObject;
    }
}
