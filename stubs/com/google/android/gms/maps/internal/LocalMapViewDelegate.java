// Stand-in for the Play services map view renderer: an in-process IMapViewDelegate holding one
// LocalGoogleMapDelegate; map-ready callbacks are posted to the main looper.
package com.google.android.gms.maps.internal;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import com.google.android.gms.maps.model.RuntimeRemoteException;

public final class LocalMapViewDelegate implements IMapViewDelegate {
    private final LocalGoogleMapDelegate map = new LocalGoogleMapDelegate();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private String state = "initialized";

    public LocalGoogleMapDelegate getMap() {
        return map;
    }

    public String getState() {
        return state;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        state = "created";
    }

    @Override
    public void onResume() {
        state = "resumed";
    }

    @Override
    public void onPause() {
        state = "paused";
    }

    @Override
    public void onDestroy() {
        state = "destroyed";
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Writes nothing to outState here, so camera and map state are not restored on recreation,
     * unlike Play services.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
    }

    @Override
    public void getMapAsync(IOnMapReadyCallback callback) {
        handler.post(() -> {
            try {
                callback.onMapReady(map);
            } catch (RemoteException e) {
                throw new RuntimeRemoteException(e);
            }
        });
    }
}
