// Stand-in for the Play services map renderer: an in-process IGoogleMapDelegate that draws nothing and
// keeps the markers, polylines and camera position it is given, to be read back.
package com.google.android.gms.maps.internal;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

public final class LocalGoogleMapDelegate implements IGoogleMapDelegate {
    private final List<Marker> markers = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();
    private CameraPosition cameraPosition = new CameraPosition(new LatLng(0.0, 0.0), 2.0f);
    private int refreshCount;

    /**
     * Only counts the call here; nothing is redrawn, unlike the Play services renderer.
     */
    @Override
    public synchronized void refresh() {
        refreshCount++;
    }

    @Override
    public synchronized Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        return marker;
    }

    @Override
    public synchronized Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(options);
        polylines.add(polyline);
        return polyline;
    }

    @Override
    public synchronized void clear() {
        markers.clear();
        polylines.clear();
    }

    @Override
    public synchronized void moveCamera(CameraUpdate update) {
        LatLng target = update.target != null ? update.target : cameraPosition.target;
        // Zoom is kept as given here, with no clamping to the map's minimum and maximum zoom as
        // the Play services renderer applies.
        float zoom = Float.isNaN(update.zoom) ? cameraPosition.zoom : update.zoom;
        cameraPosition = new CameraPosition(target, zoom);
    }

    @Override
    public synchronized CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public synchronized List<Marker> getMarkers() {
        return new ArrayList<>(markers);
    }

    public synchronized List<Polyline> getPolylines() {
        return new ArrayList<>(polylines);
    }

    public synchronized int getRefreshCount() {
        return refreshCount;
    }
}
