// Stand-in for Play services' com.google.android.gms.maps.model.MarkerOptions (position and icon).
package com.google.android.gms.maps.model;

/**
 * Holds only position and icon and is not Parcelable, unlike Play services' MarkerOptions.
 */
public final class MarkerOptions {
    private LatLng position;
    private BitmapDescriptor icon;

    public MarkerOptions position(LatLng position) {
        if (position == null) {
            throw new IllegalArgumentException("latlng cannot be null - a position is required.");
        }
        this.position = position;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    public LatLng getPosition() {
        return position;
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }
}
