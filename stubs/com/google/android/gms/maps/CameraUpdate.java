// Stand-in for Play services' com.google.android.gms.maps.CameraUpdate: a camera move (new target
// and/or zoom).
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

public final class CameraUpdate {
    /** Null keeps the current target. */
    public final LatLng target;
    /** NaN keeps the current zoom. */
    public final float zoom;

    CameraUpdate(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
