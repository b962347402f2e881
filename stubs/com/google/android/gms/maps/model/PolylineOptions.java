// Stand-in for Play services' com.google.android.gms.maps.model.PolylineOptions (points, width, colour).
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Not Parcelable here, unlike Play services' PolylineOptions.
 */
public final class PolylineOptions {
    private final List<LatLng> points = new ArrayList<>();
    private float width = 10.0f;
    private int color = 0xFF000000;

    public PolylineOptions add(LatLng point) {
        points.add(point);
        return this;
    }

    public PolylineOptions width(float width) {
        this.width = width;
        return this;
    }

    public PolylineOptions color(int color) {
        this.color = color;
        return this;
    }

    /** The live list of points. */
    public List<LatLng> getPoints() {
        return points;
    }

    public float getWidth() {
        return width;
    }

    public int getColor() {
        return color;
    }
}
