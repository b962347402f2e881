// Stand-in for the Play services wrapper that turns an OnMapReadyCallback into the IOnMapReadyCallback
// a map view delegate calls.
package com.google.android.gms.maps.internal;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;

public final class MapReadyListener implements IOnMapReadyCallback {
    private final OnMapReadyCallback callback;

    public MapReadyListener(OnMapReadyCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onMapReady(IGoogleMapDelegate map) {
        callback.onMapReady(new GoogleMap(map));
    }
}
