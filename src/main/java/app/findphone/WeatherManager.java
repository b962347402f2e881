/*
 * Coordinates fetching weather for the configured location and caches the JSON in private app
 * files. A handler on the main looper dispatches by message code. Code 15666 builds the "lat,lon"
 * key and language and calls the primary server endpoint; its observer falls back to the QWeather
 * current-weather request (code 0), which chains to the three-day forecast (code 3). Code 1
 * requests air quality, and code 4 reads the device location, updates AppSettings, calls
 * updateWeather and reverse-geocodes the city on a background thread. The public fields are shared
 * state that the listeners and observers read and write.
 */
package app.findphone;

import android.content.Context;
import android.location.Address;
import android.location.Criteria;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.amap.api.col.offline.o1_2;
import com.hein.funtest.R;
import com.fentevia.data.bean.NewWeatherBean;
import com.fentevia.data.bean.WeatherDataBean;
import com.fentevia.funkeep.main.App;
import com.fentevia.funkeep.net.ApiRetrofit;
import com.fentevia.funkeep.net.api.ApiServiceUpdate;
import com.fentevia.funkeep.service.MainService;
import com.qweather.sdk.bean.base.Lang;
import com.qweather.sdk.bean.base.Unit;
import com.qweather.sdk.bean.weather.WeatherNowBean;
import com.qweather.sdk.view.QWeather;

import java.io.BufferedWriter;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.List;
import java.util.Locale;

import app.data.AppSettings;
import app.fragment.LocaleUtil;
import app.fragment.LocationUtil;
import app.fragment.SharedPrefsUtil;
import app.util.ResourceUtils;
import app.util.log.LogHelper;
import io.reactivex.disposables.Disposable;
import com.google.gson.Gson;
import com.elvishew.xlog.XLog;
import io.reactivex.android.schedulers.AndroidSchedulers;
import okhttp3.ResponseBody;
import io.reactivex.Observer;
import io.reactivex.schedulers.Schedulers;
import org.apache.commons.lang3.StringEscapeUtils;

public final class WeatherManager {
    public static WeatherManager instance;

    /**
     * Receives the JSON of a successful primary or updateWeather result; results of the QWeather
     * chain are not passed to it.
     */
    public WeatherListener listener;
    /**
     * Query key for QWeather and the primary endpoint, either "lat,lon" or empty; rebuilt from
     * AppSettings each time message 15666 is handled.
     */
    public String location;
    public Lang language;

    /**
     * Last fix from GpsLocation with its coordinates replaced by o1_2.e; read by locationRunnable
     * on its own thread.
     */
    public Location lastLocation;

    /**
     * Names of files in the app's private files directory, overwritten by saveToFile:
     * heFengCacheFile holds the merged QWeather result, tqCacheFile the primary-server or
     * updateWeather JSON.
     */
    public final String heFengCacheFile = "heWeather.txt";
    public final String tqCacheFile = "tqWeather.txt";

    /**
     * Current conditions from the last OK QWeather response; the forecast listener merges them
     * into the cached bean.
     */
    public WeatherNowBean nowWeather;
    public Context context;

    public final AppSettings config = AppSettings.getInstance();


    /**
     * Creates the manager on the first call and returns the same object afterwards; context and
     * listener are not set here and must be assigned by the caller before GpsLocation or result
     * delivery can use them.
     */
    public static WeatherManager getInstance() {
        if (instance == null) {
            instance = new WeatherManager();
        }
        return instance;
    }

    /**
     * 天气结果回调
     */
    public interface WeatherListener {
        void onWeatherReceived(String jsonStr);
    }

    /**
     * Requests weather from the server for the stored coordinates and city on an IO thread,
     * observing on the main thread. Unlike the handler path it has no fallback and writes neither
     * weather_timestamp nor WEATHER_TYPE; a response whose code is "0" is cached in tqCacheFile
     * and passed to the listener.
     */
    public void updateWeather(){
        ApiServiceUpdate service = ApiRetrofit.getInstance().getWeather();
        WeatherDataBean testWeather = new WeatherDataBean();
        testWeather.setLat(config.locationLatLon[0]);
        testWeather.setLon(config.locationLatLon[1]);
        testWeather.setCityName(config.locationCity);
        testWeather.setDay(2);
        testWeather.setHour(3);
        LogHelper.log("===" + new Gson().toJson(testWeather));
        service.getWeather(testWeather).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer() {
            Disposable disposable;

            @Override
            public void onError(Throwable e) {
                Log.e("TAG", "onErrorupdate--" + e.getMessage());
                if (disposable != null) {
                    if (!disposable.isDisposed()) {
                        disposable.dispose();
                    }

                }
            }

            @Override
            public void onSubscribe(Disposable d) {
                this.disposable = d;
            }

            @Override
            public void onNext(Object o) {
                ResponseBody response = (ResponseBody) o;
                {
                    try {

                        String str = decodeUnicode(response.string());
                        LogHelper.log("后台天气--" + str);
                        NewWeatherBean weatherBean = (NewWeatherBean) new Gson().fromJson(str, NewWeatherBean.class);

                        // A null code, or a null bean from an empty body, throws here and ends in
                        // the catch below.
                        if (weatherBean.getCode().equals("0")){
                            saveToFile(str, tqCacheFile);
                            if (listener != null) {
                                listener.onWeatherReceived(str);
                            }
                        }else {
                            Log.e("TAG", "没拿到天气数据" + weatherBean.getMsg()  );
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.e("TAG", "e--" + e.getMessage());
                    }
                }
            }

            @Override
            public void onComplete() {
                if (disposable != null) {
                    if (!disposable.isDisposed()) {
                        disposable.dispose();
                    }

                }
            }
        });
    }

    /**
     * Turns escapes into characters. unescapeJava handles ordinary escapes first; if a literal
     * backslash-u remains, the text is read as consecutive backslash-u groups from index 0, each
     * group's text up to the next one parsed as hex. For 0041 and 0042 groups the loop reads i=2,
     * next=6, then i=8, next=-1, giving AB and stopping at -1. Any group that is not valid hex
     * returns the unescaped input unchanged.
     */
    public static String decodeUnicode(String unicode) {
        String inString = StringEscapeUtils.unescapeJava(unicode);

        if (inString.indexOf("\\u") == -1) {
            return inString;
        }
        StringBuffer result = new StringBuffer();
        int next;
        for (int i = 0; i > -1; i = next) {
            i += 2;
            next = inString.indexOf("\\u", i);
            String charStr = "";
            if (next == -1) {
                charStr = inString.substring(i, inString.length());
            } else {
                charStr = inString.substring(i, next);
            }

            char letter;
            try {
                letter = (char) Integer.parseInt(charStr, 16); // 16进制parse整形字符串。
            } catch (NumberFormatException e) {
                return inString;
            }
            result.append(new Character(letter).toString());
        }
        return result.toString();
    }

    /**
     * Replaces the named private file's content with str in the platform default charset;
     * MODE_PRIVATE truncates an existing file, so each save holds only the latest response. Open
     * and write failures are printed and dropped, and closing the writer in finally flushes the
     * buffered text.
     */
    public static void saveToFile(String str, String fName) {
        LogHelper.log("存储天气==" + str + "=/" + fName);
        BufferedWriter writer = null;

        try {

            FileOutputStream fos = App.instance.openFileOutput(fName, Context.MODE_PRIVATE);
            writer = new BufferedWriter(new OutputStreamWriter(fos));
            writer.write(str);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (writer != null) {
                    writer.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * 中心化进行和风、云天气的请求，接收请求的位置和结果回调
     * 请求结果通过handler发回
     */
    public static class WeatherHandler extends Handler {
        WeatherManager outer;

        WeatherHandler(WeatherManager outer, Looper looper) {
            super(looper);
            this.outer = outer;
        }

        @Override
        public void handleMessage(Message msg) {
            String lookupKey;
            // Codes other than 0, 1, 3, 4 and 15666 match no case.
            switch (msg.what) {
                case 0:
                    WeatherManager.requestHeFengWeatherNow(outer);
                    break;
                case 1:
                    outer.requestHeFengAirNow();
                    break;
                case 3:
                    LogHelper.log("requestHeFengWeather3d--"+outer.config.locationCity+"--"+ outer.location);
                    outer.requestHeFengWeather3d();
                    break;
                case 4:
                    outer.GpsLocation();
                    break;
                case 15666:
                    LogHelper.log("开始访问天气");
                    //第三方天气
                    outer.location = outer.config.locationLatLon[0] + "," + outer.config.locationLatLon[1];

                    // A missing or empty coordinate empties the key; both null would give
                    // "null,null" before this check clears it.
                    if (outer.config.locationLatLon[1] == null || outer.config.locationLatLon[0] == null || outer.config.locationLatLon[1].equalsIgnoreCase("") || outer.config.locationLatLon[0].equalsIgnoreCase("")) {
                        outer.location = "";
                    }

                    String lang = LocaleUtil.getLanguage2();
                    String country = LocaleUtil.getCountry2();
                    // Simplified Chinese only when the language is zh and the country is CN; any
                    // other locale requests English.
                    outer.language = Lang.ZH_HANS;
                    if (lang.equals("zh") && country.equals("CN")) {
                        outer.language = Lang.ZH_HANS;
                    } else {
                        outer.language = Lang.EN;

                    }

                    XLog.e("getWeatherByV5: location--"+ outer.location);
                    LogHelper.log("getWeatherByV5: location--++"+ outer.location);
                    if (outer.location == null || outer.location.equalsIgnoreCase(",")) {
                        outer.location = "";
                    }
                    // replace removes every 市 character in the name, not only a trailing one, and
                    // the result is stored back into config.locationCity.
                    if (outer.config.locationCity!=null&&!outer.config.locationCity.equals("")&&outer.config.locationCity.contains("市")){
                        outer.config.locationCity = outer.config.locationCity.replace("市","");
                    }

                    ApiServiceUpdate service = ApiRetrofit.getInstance().getWeather();
                    lookupKey =  outer.location;
                    LogHelper.log("location++" + lookupKey);

                // 没有经纬度时上报日志
                if (lookupKey.isEmpty()) {
                    lookupKey = outer.location;
                    // The report sends the device address, a fixed message and the empty key;
                    // WeatherUpdateObserver only logs its response, and the weather request below
                    // still goes out with the empty key.
                    ApiRetrofit.getInstance().getApiServiceUpdate().setLog((outer.config.deviceAddress), "经纬度为null", lookupKey).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new WeatherUpdateObserver());
                }
                    // Primary request with the "day" type, the key and two credentials from string
                    // resources; WeatherV5Observer handles the result and falls back to QWeather
                    // when it carries no data.
                    service.getWeather("day",lookupKey, ResourceUtils.getString(R.string.tianqikey), ResourceUtils.getString(R.string.tianqiappsecret)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new WeatherV5Observer(this));

                    break;
            }
            super.handleMessage(msg);
        }
    }

    public final LocationUtil.LocationCallback locationListener = new LocationListener2(this);

    /**
     * Location callback handed to LocationUtil; GpsListener reaches this manager through outer.
     */
    public static final class LocationListener2 implements LocationUtil.LocationCallback {
        public final WeatherManager outer;

        public LocationListener2(WeatherManager outer) {
            this.outer = outer;
        }
    }

    /**
     * Bound to the main looper, so every message case runs on the main thread.
     */
    public final WeatherHandler handler = new WeatherHandler(this, Looper.getMainLooper());

    /**
     * 请求和风实施天气
     */
    public static void requestHeFengWeatherNow(WeatherManager manager) {
        LogHelper.log("和风天气");
        XLog.e("requestHeFengWeather--"+manager.location);
        QWeather.getWeatherNow(App.instance, manager.location, manager.language, Unit.METRIC, new WeatherNowListener(manager));
    }

    /**
     * 请求和风空气质量
     */
    private void requestHeFengAirNow() {
        // Reached through message 1; on success AirNowListener posts message 0, which requests
        // current weather.
        Object[] args = {location};
        XLog.e("requestHeFengAirNow: ", args);
        QWeather.getAirNow(App.instance, location, language,
            new AirNowListener(this));
    }

    /**
     * 请求和风三天天气
     */
    private void requestHeFengWeather3d() {
        QWeather.getWeather3D(App.instance, location, language, Unit.METRIC, new WeatherDailyListener(this));
    }

    /**
     * 经纬度定位
     */
    private void GpsLocation() {
        // Does nothing unless automatic location is on and a Context has been assigned to the
        // manager.
        if (!config.autoLocation){
            return;
        }
        Context currentContext = context;
        LocationUtil.LocationCallback callback = locationListener;
        if (callback == null || currentContext == null) {
            return;
        }
        // LocationUtil's static locationManager and listener are set before the provider check, so
        // they are in place even when it returns early.
        LocationUtil.locationManager = (LocationManager) currentContext.getSystemService("location");
        LocationUtil.listener = callback;
        LocationManager systemService = (LocationManager) currentContext.getSystemService("location");
        if (!systemService.isProviderEnabled("network") && !systemService.isProviderEnabled("gps")) {
            Log.d("LocationUtil", "register:   无法定位，请打开定位服务");
            return;
        }
        LocationManager manager = LocationUtil.locationManager;
        // 粗略精度、低功耗
        Criteria criteria = new Criteria();
        criteria.setAccuracy(2);
        criteria.setSpeedRequired(false);
        criteria.setCostAllowed(false);
        criteria.setBearingRequired(false);
        criteria.setAltitudeRequired(false);
        criteria.setPowerRequirement(1);
        // With enabledOnly true, getBestProvider chooses among enabled providers matching coarse
        // accuracy and low power, with no cost, altitude, bearing or speed needed.
        String bestProvider = manager.getBestProvider(criteria, true);
        // 0 is PackageManager.PERMISSION_GRANTED; either fine or coarse permission is enough,
        // otherwise no fix is read and no updates are requested.
        if (ContextCompat.checkSelfPermission(currentContext, "android.permission.ACCESS_FINE_LOCATION") == 0
                || ContextCompat.checkSelfPermission(currentContext, "android.permission.ACCESS_COARSE_LOCATION") == 0) {
            Location lastKnownLocation = LocationUtil.locationManager.getLastKnownLocation(bestProvider);
            if (lastKnownLocation != null) {
                Log.e("TAG", "getLastKnownLocation");
                // The two values returned by o1_2.e replace latitude and longitude before the fix
                // is stored, geocoded and saved to AppSettings.
                double[] converted = o1_2.e(lastKnownLocation.getLatitude(), lastKnownLocation.getLongitude());
                lastKnownLocation.setLatitude(converted[0]);
                lastKnownLocation.setLongitude(converted[1]);
                // Assigned before the thread starts, so locationRunnable geocodes this fix.
                lastLocation = lastKnownLocation;
                new Thread(locationRunnable).start();
                String[] latLon = {String.valueOf(lastKnownLocation.getLatitude()),
                        String.valueOf(lastKnownLocation.getLongitude())};
                AppSettings.getInstance().setLocation(latLon);
                Log.e("TAG", "getLastKnownLocation--setLatitude[0]-" + converted[0]);
                Log.e("TAG", "getLastKnownLocation--setLongitude[0]-" + converted[1]);
                LogHelper.log("getLastKnownLocation++" + new Gson().toJson(converted));
                // Called right after saving; the geocoding thread may not yet have updated
                // config.locationCity.
                updateWeather();
            }
            if (LocationUtil.gpsListener == null) {
                LocationUtil.gpsListener = new LocationUtil.GpsListener();
            }
            // Registers the shared GpsListener, created once, with a minimum interval of
            // 10,800,000 ms (three hours) and no minimum distance; this also happens when there is
            // no last-known fix.
            LocationUtil.locationManager.requestLocationUpdates(bestProvider, 10800000L, 0, LocationUtil.gpsListener);
        }

    }



    /**
     * 根据最后位置反查城市并保存。
     */
    public final Runnable locationRunnable = new Runnable() {
        @Override
        public void run() {
            Locale mLocale = Locale.getDefault();
            String language = mLocale.getLanguage();
            String country = mLocale.getCountry();


            /**
             * 国际化
             */
            Locale locale ;
            if (LocaleUtil.isChinese()){
                locale = Locale.CHINA;
            }else {

                locale = Locale.ENGLISH;
            }
            LogHelper.log("locale == "+ new Gson().toJson(locale));
            Geocoder gc = new Geocoder(App.instance, locale);
            List<Address> locationList = null;

            try {
                Location currentLocation = lastLocation;
                if (currentLocation != null) {

                    locationList = gc.getFromLocation(currentLocation.getLatitude(), lastLocation.getLongitude(), 1);
                } else {
                    LogHelper.log("mLastLocation == null");
                    return;
                }
                if (locationList != null) {
                    if (locationList.size() == 0) {
                        return;
                    }
                    Address address = locationList.get(0);

                    String locality = address.getLocality();
                    String country2 = address.getCountryName();

                    if (locality == null) {
                        locality = "";
                    }
                    config.locationCity = locality;

                    SharedPrefsUtil.putString(App.instance, "location_city", locality);

                }
            }
            catch (IOException e) {
                e.printStackTrace();
                LogHelper.log("e==" + e.getMessage().toString());
            }




        }

    };


}
