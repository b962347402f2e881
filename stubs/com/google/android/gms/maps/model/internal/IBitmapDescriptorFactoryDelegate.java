// Stand-in for Play services' com.google.android.gms.maps.model.internal.IBitmapDescriptorFactoryDelegate:
// makes marker icons.
package com.google.android.gms.maps.model.internal;

import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

public interface IBitmapDescriptorFactoryDelegate {
    IObjectWrapper fromResource(int resourceId) throws RemoteException;
}
