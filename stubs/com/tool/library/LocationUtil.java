// Stand-in for com.tool.library.LocationUtil: location updates from the system LocationManager, reported to
// one OnLocationChangeListener (last known location first, then changes and status).
package com.tool.library;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

public final class LocationUtil {

    public interface OnLocationChangeListener {
        void getLastKnownLocation(Location location);

        void onLocationChanged(Location location);

        void onStatusChanged(String provider, int status, Bundle extras);
    }

    private static LocationManager locationManager;
    private static OnLocationChangeListener changeListener;
    private static LocationListener systemListener;

    private LocationUtil() {
    }

    /**
     * Starts updates every {@code minTime} ms / {@code minDistance} m. Returns false when no location
     * provider is enabled or location permission is missing.
     */
    @SuppressLint("MissingPermission")
    public static boolean register(Context context, long minTime, int minDistance, OnLocationChangeListener listener) {
        if (listener == null) return false;
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (locationManager == null) return false;
        boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean network = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        if (!gps && !network) return false;
        changeListener = listener;
        Criteria criteria = new Criteria();
        criteria.setAccuracy(Criteria.ACCURACY_COARSE);
        String provider = locationManager.getBestProvider(criteria, true);
        if (provider == null) provider = network ? LocationManager.NETWORK_PROVIDER : LocationManager.GPS_PROVIDER;
        try {
            Location last = locationManager.getLastKnownLocation(provider);
            if (last != null) listener.getLastKnownLocation(last);
            if (systemListener == null) systemListener = new SystemListener();
            locationManager.requestLocationUpdates(provider, minTime, minDistance, systemListener, Looper.getMainLooper());
        } catch (SecurityException e) {
            return false;
        }
        return true;
    }

    /** Stops the updates started by register. */
    public static void unregister() {
        if (locationManager != null && systemListener != null) {
            locationManager.removeUpdates(systemListener);
        }
        systemListener = null;
        changeListener = null;
        locationManager = null;
    }

    private static final class SystemListener implements LocationListener {
        @Override
        public void onLocationChanged(Location location) {
            if (changeListener != null) changeListener.onLocationChanged(location);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
            if (changeListener != null) changeListener.onStatusChanged(provider, status, extras);
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    }
}
