// Stand-in for Play services' com.google.android.gms.maps.MapsInitializer: readies the map factories
// (here the in-process icon factory). Returns 0 (ConnectionResult.SUCCESS).
package com.google.android.gms.maps;

import android.content.Context;

import com.google.android.gms.maps.model.BitmapDescriptorFactory;

public final class MapsInitializer {
    private MapsInitializer() {
    }

    public static synchronized int initialize(Context context) {
        if (context == null) {
            throw new NullPointerException("Context is null");
        }
        BitmapDescriptorFactory.initialize();
        return 0;
    }
}
