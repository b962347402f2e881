/*
 * Receives platform location updates and passes them on through a statically held callback.
 * GpsListener logs provider status changes. On each new fix, when the static listener is set, it
 * rewrites the coordinates, stores the location on the listener's WeatherManager, starts that
 * manager's locationRunnable on a new thread and saves the coordinates to AppSettings. The
 * locationManager, gpsListener and listener fields are shared static state.
 */
package app.fragment;

import app.data.AppSettings;
import app.findphone.WeatherManager;
import app.findphone.WeatherManager.LocationListener2;
import app.util.log.LogHelper;

import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.location.LocationProvider;
import android.os.Bundle;
import android.util.Log;

import com.amap.api.col.offline.o1_2;

import com.google.gson.Gson;

// 手机GPS
public final class LocationUtil {
    public static LocationManager locationManager;


    public static GpsListener gpsListener;

    public static final class GpsListener implements LocationListener {

        @Override
        public final void onStatusChanged(String str, int i, Bundle bundle) {

            LocationCallback locationCallback = listener;

            if (locationCallback != null) {

                LogHelper.log("onStatusChanged++"+new Gson().toJson(str));
            }

            // Only logs the three LocationProvider status constants; other values fall through
            // silently.
            switch (i) {
                case LocationProvider.OUT_OF_SERVICE:
                    Log.d("LocationUtil", "当前GPS状态为服务区外状态");
                    break;
                case LocationProvider.TEMPORARILY_UNAVAILABLE:
                    Log.d("LocationUtil", "当前GPS状态为暂停服务状态");
                    break;
                case LocationProvider.AVAILABLE:
                    Log.d("LocationUtil", "当前GPS状态为可见状态");
                    break;
            }
        }

        @Override
        public final void onProviderEnabled(String str) {
            LogUtil.logError("onProviderEnabled+="+str);
        }

        @Override
        public final void onProviderDisabled(String str) {
            LogUtil.logError("onProviderDisabled+="+str);
        }

        @Override
        public final void onLocationChanged(Location location) {

            LocationCallback locationCallback = listener;
            if (locationCallback != null) {
                // The callback must be a LocationListener2, because any other LocationCallback
                // implementation throws ClassCastException here.
                LocationListener2 locationListener2 = (LocationListener2) locationCallback;

                double[] gps = o1_2.e(location.getLatitude(),location.getLongitude());
                // The Location object is modified in place, so the stored location and the saved
                // strings carry the values returned by o1_2.e rather than the raw fix.
                location.setLatitude(gps[0]);
                location.setLongitude(gps[1]);
                WeatherManager weatherManager = locationListener2.outer;
                // lastLocation is assigned before Thread.start, so the started thread sees the new
                // value.
                weatherManager.lastLocation = location;
                new Thread(weatherManager.locationRunnable).start();
                String[] strArr = new String[2];
                strArr[0] = String.valueOf(location.getLatitude());
                strArr[1] = String.valueOf(location.getLongitude());

                AppSettings.getInstance().setLocation(strArr);

                Log.e("TAG", "onLocationChanged--setLatitude[0]-"+gps[0]);
                Log.e("TAG", "onLocationChanged--setLongitude[0]-"+gps[1]);

                LogHelper.log("onLocationChanged++"+new Gson().toJson(gps));
            }
        }
    }


    public static LocationCallback listener;

    /**
     * Declares no methods, and onLocationChanged casts it to LocationListener2.
     */
    public interface LocationCallback {

    }


}
