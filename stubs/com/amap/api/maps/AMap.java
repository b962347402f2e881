// Stand-in for the AMap SDK's com.amap.api.maps.AMap. No renderer: it keeps the markers, polylines and
// camera position it is given so that they can be read back.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

public final class AMap {
    private final List<Marker> markers = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();
    private CameraPosition cameraPosition = new CameraPosition(new LatLng(39.90923, 116.397428), 10.0f);
    private int mapTextZIndex;

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        return marker;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(options);
        polylines.add(polyline);
        return polyline;
    }

    /** Removes every marker and polyline; the camera stays. */
    public void clear() {
        markers.clear();
        polylines.clear();
    }

    public void moveCamera(CameraUpdate update) {
        LatLng target = update.target != null ? update.target : cameraPosition.target;
        float zoom = Float.isNaN(update.zoom) ? cameraPosition.zoom : update.zoom;
        cameraPosition = new CameraPosition(target, zoom);
    }

    public void setMapTextZIndex(int zIndex) {
        this.mapTextZIndex = zIndex;
    }

    public int getMapTextZIndex() {
        return mapTextZIndex;
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    /**
     * Returns every marker added since the last clear, whatever the camera shows, unlike the SDK,
     * which lists only the markers in the visible area.
     */
    public List<Marker> getMapScreenMarkers() {
        return new ArrayList<>(markers);
    }

    public List<Polyline> getPolylines() {
        return new ArrayList<>(polylines);
    }
}
