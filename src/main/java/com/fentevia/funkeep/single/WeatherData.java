/*
 * Fetches weather for the phone's current position and hands it to one registered listener as a
 * JSON string. A location listener converts each fix with GpsExtension.gcj02towgs84, saves
 * latitude and longitude to PreferencesHelper and resolves a city name on a worker thread through
 * Geocoder; the last-known fix also calls getNewWeather. getWeather picks between a cached file
 * and a fresh request using a stored timestamp and weather type. Fresh requests run through a
 * main-looper Handler that calls the backend endpoint and, on a nonzero errcode or null parse,
 * chains QWeather SDK requests for current weather and then the three-day forecast. Results go to
 * two private files, and init must run first because the location message uses the context it
 * stores.
 */
package com.fentevia.funkeep.single;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import androidx.core.app.ActivityCompat;

import com.elvishew.xlog.XLog;
import com.google.gson.Gson;
import com.fentevia.data.bean.NewWeatherBean;
import com.fentevia.data.bean.WeatherDataBean;
import com.fentevia.funkeep.R;
import com.fentevia.funkeep.bean.TianQiV5Bean;
import com.fentevia.funkeep.bean.WeatherBean;
import com.fentevia.funkeep.data.PreferencesHelper;
import com.fentevia.funkeep.net.ApiRetrofit;
import com.fentevia.funkeep.net.api.ApiServiceUpdate;
import app.util.ResourceUtils;
import com.fentevia.library.utils.TLog;
import com.qweather.sdk.bean.air.AirNowBean;
import com.qweather.sdk.bean.base.Code;
import com.qweather.sdk.bean.base.Lang;
import com.qweather.sdk.bean.base.Unit;
import com.qweather.sdk.bean.weather.WeatherDailyBean;
import com.qweather.sdk.bean.weather.WeatherNowBean;
import com.qweather.sdk.view.HeConfig;
import com.qweather.sdk.view.QWeather;
import com.tool.library.DateTools;
import com.tool.library.GpsExtension;
import com.tool.library.LocationUtil;
import app.fragment.LocaleUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.ResponseBody;

import org.apache.commons.lang3.StringEscapeUtils;

public class WeatherData {
    private static final String TAG = WeatherData.class.getSimpleName();
    /**
     * Created lazily by getInstance and reused afterward; the constructor is private, so
     * getInstance is the only place an instance is made.
     */
    private static WeatherData instance = null;
    /**
     * Last successful current-weather result from requestHeFengWeather; requestHeFengWeather3d
     * reads its getNow() when building the cached forecast, so the current-weather request must
     * succeed first.
     */
    private WeatherNowBean sweatherNowBean;
    /**
     * Holds the last successful air-quality result from requestHeFengAirNow.
     */
    private AirNowBean airNowBeans;
    /**
     * Coordinate query shared by getWeatherByV5 and the QWeather calls: initConfig sets it to
     * "latitude,longitude" from preferences, or to an empty string when either part is missing.
     */
    private String location;
    /**
     * Values saved with setWeatherType to record which source filled the cache: 1 for the QWeather
     * chain (heWeather.txt), 0 for the backend reply (tqWeather.txt); getWeather uses the stored
     * value to choose which file to read.
     */
    public static int WEATHER_HE_TYPE = 1;
    public static int WEATHER_QQ_TYPE = 0;

    /**
     * Returns the shared instance, creating it on the first call; the constructor only fetches
     * PreferencesHelper, so init must still be called separately.
     */
    public static WeatherData getInstance() {
        if (instance == null) {
            instance = new WeatherData();
        }
        return instance;
    }

    /**
     * Stored by init and passed to LocationUtil.register when the location message is handled; it
     * stays null until init runs.
     */
    private Context context;
    /**
     * Language passed to every QWeather request; init sets ZH_HANS and initConfig switches it to
     * EN unless the locale is zh-CN.
     */
    private Lang zhHans;

    /**
     * Saves the context, resets the QWeather language to simplified Chinese, and configures the
     * SDK with the id and key from string resources before switching it to the subscription
     * service.
     */
    public void init(Context context) {
        this.context = context;
        String language = LocaleUtil.getLanguage2();
        String country = LocaleUtil.getCountry2();
        zhHans = Lang.ZH_HANS;
        HeConfig.init(ResourceUtils.getString(R.string.api_he_id), ResourceUtils.getString(R.string.api_he_key));
        //使用订阅服务
        HeConfig.switchToBizService();
    }

    /**
     * Three hours in milliseconds (1000 * 60 * 60 * 3 = 10,800,000). getWeather treats cached
     * weather at least this old as stale, and the same value is passed to LocationUtil.register.
     */
    private final long REQUEST_INTERVAL = 1000 * 60 * 60 * 3;
    /**
     * Most recent converted fix; fetchAddress reads it from its own thread.
     */
    private Location mLastLocation;
    /**
     * Receives fixes from LocationUtil. Both fix callbacks convert the coordinates in place, store
     * them as {latitude, longitude} strings in preferences and start a geocoding thread; only the
     * last-known callback also requests weather.
     */
    private LocationUtil.OnLocationChangeListener onLocationChangeListener = new LocationUtil.OnLocationChangeListener() {
        @Override
        public void getLastKnownLocation(Location location) {
            Log.e("TAG", "getLastKnownLocation");
            // Index 0 of the converted pair is written back as latitude and index 1 as longitude.
            double[] doubles = GpsExtension.gcj02towgs84(location.getLatitude(), location.getLongitude());
            location.setLatitude(doubles[0]);
            location.setLongitude(doubles[1]);
            mLastLocation = location;
            // Geocoding reads mLastLocation, which is already set on the line above, so the thread
            // sees this fix even though preferences are updated afterwards.
            new Thread(fetchAddress).start();
            String[] string = new String[]{String.valueOf(location.getLatitude()), String.valueOf(location.getLongitude())};
            // Index 0 holds latitude and index 1 longitude; initConfig and getNewWeather read the
            // array in that order.
            PreferencesHelper.getInstance().setLocation(string);
            Log.e("TAG", "getLastKnownLocation--setLatitude[0]-" + doubles[0]);
            Log.e("TAG", "getLastKnownLocation--setLongitude[0]-" + doubles[1]);
            TLog.error("getLastKnownLocation++" + new Gson().toJson(doubles));
            // Posts the new coordinates to the backend at once; the city name sent with them is
            // whatever preferences hold now, which may predate the geocoding thread started above.
            getNewWeather();
        }

        @Override
        public void onLocationChanged(Location location) {
            double[] doubles = GpsExtension.gcj02towgs84(location.getLatitude(), location.getLongitude());
            location.setLatitude(doubles[0]);
            location.setLongitude(doubles[1]);
            mLastLocation = location;
            new Thread(fetchAddress).start();
            String[] string = new String[]{String.valueOf(location.getLatitude()), String.valueOf(location.getLongitude())};
            PreferencesHelper.getInstance().setLocation(string);
            Log.e("TAG", "onLocationChanged--setLatitude[0]-" + doubles[0]);
            Log.e("TAG", "onLocationChanged--setLongitude[0]-" + doubles[1]);
            TLog.error("onLocationChanged++" + new Gson().toJson(doubles));
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
            TLog.error("onStatusChanged++" + new Gson().toJson(provider));
        }
    };

    //Handler消息类型
    private final int WHAT_HF_WEATHER = 0;
    private final int WHAT_HF_WEATHER3D = 3;
    private final int WHAT_HF_AIR_NOW = 1;
    private final int WHAT_HF_Location = 4;
    private final int WHAT_HF_Weather = 15666;

    //在主线程中分发天气请求
    private Handler handler = new Handler(Looper.getMainLooper()) {
        // Dispatches request messages on the main looper. The QWeather chain advances by posting
        // the next message from each success callback: air quality posts WHAT_HF_WEATHER, and
        // current weather posts WHAT_HF_WEATHER3D.
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case WHAT_HF_WEATHER3D://获取未来3天的天气数据
                    requestHeFengWeather3d();
                    break;
                case WHAT_HF_WEATHER://实时天气
                    requestHeFengWeather();
                    break;
                case WHAT_HF_AIR_NOW://实时空气质量数据
                    requestHeFengAirNow();
                    break;
                case WHAT_HF_Location:
                    // Location updates are registered only when automatic location is enabled in
                    // preferences; otherwise the coordinates already stored are used as they are.
                    if (preferencesHelper.isAutLocation()) {
                        LocationUtil.register(context, REQUEST_INTERVAL, 0, onLocationChangeListener);
                    }
                    break;
                case WHAT_HF_Weather:
                    TLog.error("开始访问天气");
                    getWeatherByV5();
                    break;
                default:
                    break;
            }
            super.handleMessage(msg);
        }

        // Refreshes location and language from preferences, then requests daily weather from the
        // backend. A zero errcode caches the body in tqWeather.txt, stamps the time, marks the
        // type as WEATHER_QQ_TYPE and notifies the listener; a nonzero errcode or null parse falls
        // back to requestHeFengWeather. Network errors and parse exceptions are only logged, so no
        // fallback runs and the timestamp keeps its old value, leaving getWeather to request again
        // on its next call.
        private void getWeatherByV5() {
            initConfig();
            XLog.e("getWeatherByV5: location--" + location);
            TLog.error("getWeatherByV5: location--++" + location);
            // initConfig never leaves location null or a bare comma, but both are still normalised
            // to empty here so the empty check below sees them.
            if (location == null || location.equalsIgnoreCase(",")) {
                location = "";
            }
            String locationCity = preferencesHelper.getLocationCity();
            if (locationCity != null && !locationCity.equals("")) {
                if (locationCity.contains("市")) {
                    locationCity.replace("市", "");
                }
            }
            ApiServiceUpdate apiServiceUpdate = null;

            apiServiceUpdate = ApiRetrofit.getInstance().getWeather();
            TLog.error("location++" + location);
            // An empty location is reported to the log endpoint through setLog, yet the weather
            // request is still sent with the empty value.
            if (location.isEmpty()) {
                setLog("经纬度为null", location);
            }
            Observable<ResponseBody> update = apiServiceUpdate.getWeather("day", location, ResourceUtils.getString(R.string.tianqikey), ResourceUtils.getString(R.string.tianqiappsecret));
            update.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<ResponseBody>() {
                        private Disposable disposable;

                        @Override
                        public void onSubscribe(Disposable d) {
                            disposable = d;
                        }

                        @Override
                        public void onNext(ResponseBody data) {
                            try {
                                // data.string() consumes the body, so it is read once; the decoded
                                // text is what gets parsed, cached and delivered.
                                String unEscape = data.string();
                                unEscape = decodeUnicode(unEscape);
                                TLog.error("全球天气getWeatherv5--" + unEscape);
                                TianQiV5Bean tianqiV5Bean = new Gson().fromJson(unEscape, TianQiV5Bean.class);
                                if (tianqiV5Bean != null) {
                                    if (tianqiV5Bean.getErrcode() == 0) {//获取到天气
                                        writeFile(unEscape, weatherFileTianQi);
                                        long timestamp = DateTools.millis();
                                        preferencesHelper.setWeatherTimestamp(timestamp);
                                        preferencesHelper.setWeatherType(WEATHER_QQ_TYPE);
                                        if (weatherListener != null) {
                                            weatherListener.onTianQiApiWeather(unEscape);
                                        }
                                    } else {
                                        Log.e("TAG", "没拿到天气数据" + tianqiV5Bean.getErrmsg());
                                        requestHeFengWeather();
                                    }
                                } else {
                                    requestHeFengWeather();
                                    Log.e("TAG", "没拿到天气数据" + "tianQiV5Bean==null");
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                Log.e("TAG", "e--" + e.getMessage());
                            }

                        }

                        @Override
                        public void onError(Throwable e) {
                            Log.e("TAG", "onErrorupdate--" + e.getMessage());
                            // Both terminal callbacks dispose the subscription only while it is
                            // still live, so a second dispose never happens.
                            if (disposable != null && !disposable.isDisposed()) {
                                disposable.dispose();
                            }

                        }

                        @Override
                        public void onComplete() {
                            if (disposable != null && !disposable.isDisposed()) {
                                disposable.dispose();
                            }
                        }
                    });
        }
    };

    //获取地址位置信息
    private Runnable fetchAddress = new Runnable() {
        @Override
        public void run() {
            Locale locale = Locale.getDefault();
            String language = locale.getLanguage();
            String country = locale.getCountry();
            if (LocaleUtil.isChinese()) {
                locale = Locale.CHINA;
            } else {
                locale = Locale.ENGLISH;
            }
            TLog.error("locale == " + new Gson().toJson(locale));
            Geocoder geoCoder = new Geocoder(ResourceUtils.getContext(), locale);
            try {
                // No fix has arrived yet, so the stored city is left untouched.
                if (mLastLocation == null) {
                    TLog.error("mLastLocation == null");
                    return;
                }
                List<Address> addressList = geoCoder.getFromLocation(mLastLocation.getLatitude(), mLastLocation.getLongitude(), 1);
                // When no address is found the previously stored city is kept; a found address
                // with no locality stores an empty string.
                if (addressList != null && addressList.size() != 0) {
                    Address address = addressList.get(0);
                    String city = address.getLocality();
                    String coutry = address.getCountryName();
                    if (city == null || city.equals("")) {
                        city = "";
                    }
                    preferencesHelper.setLocationCity(city);
                }
            } catch (IOException e) {
                e.printStackTrace();
                TLog.error("e==" + e.getMessage().toString());
            }
        }
    };
    private PreferencesHelper preferencesHelper;
    /**
     * Single listener; registerListener replaces any previous one, and every delivery path checks
     * it for null.
     */
    private IWeatherListener weatherListener = null;
    /**
     * Private app files: heWeather.txt holds the combined QWeather current and daily JSON,
     * tqWeather.txt the decoded backend JSON; writeFile overwrites each on every save.
     */
    private String weatherFileHe = "heWeather.txt";
    private String weatherFileTianQi = "tqWeather.txt";

    private WeatherData() {
        preferencesHelper = PreferencesHelper.getInstance();
    }

    /**
     * Logs text at error level in chunks of 2001 minus the tag length. For a 7-character tag the
     * chunk size is 1994, so a 5000-character text is logged as pieces of 1994, 1994 and 1012
     * characters.
     */
    public static void i(String TAG, String longText) {
        final int MAX_LOG_LENGTH = 2001 - TAG.length();
        if (longText.length() > MAX_LOG_LENGTH) {
            while (longText.length() > MAX_LOG_LENGTH) {
                Log.e(TAG, longText.substring(0, MAX_LOG_LENGTH));
                longText = longText.substring(MAX_LOG_LENGTH);
            }

        }
        Log.e(TAG, longText);
    }

    /**
     * Resolves Java escapes with unescapeJava first; only if a literal backslash-u sequence
     * remains does it rebuild the string from backslash-u separated hex groups. The loop skips two
     * characters, takes everything up to the next backslash-u or the end as one hex number and
     * appends that char. For unescaped text made of two backslash-u escapes with hex 0041 and
     * 0042, the groups are 0041 and 0042 and the result is AB. Any group that is not pure hex,
     * including text before the first escape, returns the unescaped input unchanged.
     */
    public static String decodeUnicode(String theString) {
        theString = StringEscapeUtils.unescapeJava(theString);
        if (theString.indexOf("\\u") == -1) {// 如果不是unicode码则原样返回
            return theString;
        }
        StringBuffer buffer = new StringBuffer();
        // i starts at 0 and then becomes the index of each next backslash-u; the loop ends once
        // indexOf returns -1 and the final group has been converted.
        for (int i = 0; i > -1; ) {
            int start = i + 2;
            i = theString.indexOf("\\u", start);
            String unicode = "";
            if (i == -1) {
                unicode = theString.substring(start, theString.length());
            } else {
                unicode = theString.substring(start, i);
            }
            char c;
            try {
                c = (char) Integer.parseInt(unicode, 16);// 转化为unicode
            } catch (NumberFormatException e) {
                return theString;
            }
            buffer.append(new Character(c).toString());
        }
        return buffer.toString();
    }

    /**
     * Last step of the QWeather chain, reached only after requestHeFengWeather succeeds and sets
     * sweatherNowBean. On an OK code it merges that current weather with the daily list into a
     * WeatherBean, overwrites heWeather.txt and stamps the time; it does not notify the listener,
     * and errors are only logged.
     */
    private void requestHeFengWeather3d() {
        TLog.error("requestHeFengWeather3d--" + preferencesHelper.getLocationCity() + "--" + location);
        QWeather.getWeather3D(ResourceUtils.getContext(), location, zhHans, Unit.METRIC, new QWeather.OnResultWeatherDailyListener() {
            @Override
            public void onError(Throwable throwable) {
                TLog.error("throwable==" + throwable.getMessage());
                XLog.e("getWeather3D onError-getLocalizedMessage: " + throwable.getLocalizedMessage());
            }

            @Override
            public void onSuccess(WeatherDailyBean weatherDailyBean) {
                Log.e("TAG", "requestHeFengWeather3donSuccess");
                TLog.error("onSuccess==" + new Gson().toJson(weatherDailyBean));
                Code code = weatherDailyBean.getCode();
                if (code.getCode().equalsIgnoreCase(Code.OK.getCode())) {
                    List<WeatherDailyBean.DailyBean> dailyBeans = weatherDailyBean.getDaily();
                    WeatherBean weatherBean = new WeatherBean();
                    weatherBean.setNow(sweatherNowBean.getNow());
                    weatherBean.setDaily(dailyBeans);
                    String string = new Gson().toJson(weatherBean);
                    TLog.error("和风天气==" + string);
                    writeFile(string, weatherFileHe);

                    long timestamp = DateTools.millis();
                    preferencesHelper.setWeatherTimestamp(timestamp);
                } else {
                    //在此查看返回数据失败的原因
                    XLog.e("getWeatherNow failed code: " + code);
                    XLog.e("getWeatherNow failed code: " + code.getTxt());
                }
            }
        });
    }

    /**
     * Rebuilds location as preferences index 0 and index 1 joined by a comma, so a stored {"31.2",
     * "121.4"} gives "31.2,121.4". If either part is null or empty the result is reset to empty;
     * null parts are checked after concatenation, which would have produced the text null. The
     * language becomes ZH_HANS only for language zh with country CN, otherwise EN.
     */
    private void initConfig() {
        String double1 = preferencesHelper.getLocation()[1];
        String double2 = preferencesHelper.getLocation()[0];
        location = double2 + "," + double1;

        if (double1 == null || double2 == null || double1.equalsIgnoreCase("") || double2.equalsIgnoreCase("")) {
            location = "";
        }
        String language = LocaleUtil.getLanguage2();
        String country = LocaleUtil.getCountry2();
        zhHans = Lang.ZH_HANS;
        if (language.equals("zh") && country.equals("CN")) {
            zhHans = Lang.ZH_HANS;
        } else {
            zhHans = Lang.EN;
        }
    }

    /**
     * Clears only heWeather.txt by overwriting it with an empty string; tqWeather.txt and the
     * stored timestamp stay as they are.
     */
    public void deleteWeatherData() {
        String language = LocaleUtil.getLanguage2();
        String country = LocaleUtil.getCountry2();
        writeFile("", weatherFileHe);
    }

    /**
     * Starts location tracking through the handler; registration then happens on the main thread
     * and only when automatic location is enabled.
     */
    public void requestWeather() {
        handler.sendEmptyMessage(WHAT_HF_Location);
    }

    /**
     * Sends the stored coordinates and city, with fixed values 2 for day and 3 for hour, to the
     * backend weather endpoint. When the reply's code is the string "0" it caches the body in
     * tqWeather.txt and notifies the listener. Unlike getWeatherByV5 it leaves the timestamp and
     * weather type unchanged and has no QWeather fallback.
     */
    public void getNewWeather() {
        ApiServiceUpdate apiServiceUpdate = ApiRetrofit.getInstance().getWeather();
        WeatherDataBean bean = new WeatherDataBean();
        bean.setLat(preferencesHelper.getLocation()[0]);
        bean.setLon(preferencesHelper.getLocation()[1]);
        bean.setCityName(preferencesHelper.getLocationCity());
        bean.setDay(2);
        bean.setHour(3);
        TLog.error("===" + new Gson().toJson(bean));
        Observable<ResponseBody> update = apiServiceUpdate.getWeather(bean);
        update.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {
                    private Disposable disposable;

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                    }

                    @Override
                    public void onNext(ResponseBody data) {
                        try {
                            String unEscape = data.string();
                            unEscape = decodeUnicode(unEscape);
                            TLog.error("后台天气--" + unEscape);
                            NewWeatherBean tianqiV5Bean = new Gson().fromJson(unEscape, NewWeatherBean.class);
                            // Any exception from reading, decoding or parsing, including a null
                            // parse result reaching getCode(), lands in the catch below and is
                            // only logged.
                            if (tianqiV5Bean.getCode().equals("0")) {//获取到天气
                                writeFile(unEscape, weatherFileTianQi);
                                if (weatherListener != null) {
                                    weatherListener.onTianQiApiWeather(unEscape);
                                }
                            } else {
                                Log.e("TAG", "没拿到天气数据" + tianqiV5Bean.getMsg());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Log.e("TAG", "e--" + e.getMessage());
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("TAG", "onErrorupdate--" + e.getMessage());
                        if (disposable != null && !disposable.isDisposed()) {
                            disposable.dispose();
                        }

                    }

                    @Override
                    public void onComplete() {
                        if (disposable != null && !disposable.isDisposed()) {
                            disposable.dispose();
                        }
                    }
                });
    }

    /**
     * Entry point for a weather refresh. Nothing happens unless a device is bound and bit 0x20 of
     * the function config is set. A timestamp at least REQUEST_INTERVAL old, or an empty cache
     * file, triggers startRequestWeather; otherwise the file chosen by the stored weather type is
     * used. Example: stamped two hours ago with type 0 and a non-empty tqWeather.txt, the file
     * contents go straight to the listener.
     */
    public void getWeather() {
        int config = this.preferencesHelper.getFunctionConfig();
        boolean isBindDevice = this.preferencesHelper.isDeviceBind();
        String weatherStr=null;
        XLog.e("weatherStr--1");
        // 0x20: 设备支持天气功能
        if (isBindDevice && (config & 0x20) != 0) {
            XLog.e("weatherStr--2");
            String language =LocaleUtil.getLanguage2();
            String country = LocaleUtil.getCountry2();
            long weatherTimeStamp = this.preferencesHelper.getWeatherTimestamp();
            long now = DateTools.millis();
            // diff is in milliseconds; a stamp four hours old gives 14,400,000, which is not below
            // 10,800,000, so a request starts.
            long diff = now - weatherTimeStamp;
            if (diff >= REQUEST_INTERVAL) {
                XLog.e("weatherStr--3");
                Log.d(TAG, "requestWeather: 数据过时");
                startRequestWeather();
            } else {
                XLog.e("weatherStr--4");
                TLog.error("类型==" + preferencesHelper.getWeatherType());
                if (preferencesHelper.getWeatherType() == WEATHER_QQ_TYPE) {
                    TLog.error("全球");
                    weatherStr = readFile(weatherFileTianQi);
                } else {
                    weatherStr = readFile(weatherFileHe);
                }
                if (TextUtils.isEmpty(weatherStr)) {
                    XLog.e("weatherStr--6");
                    Log.d(TAG, "requestWeather: 数据为空 ");
                    startRequestWeather();
                } else {

                    XLog.e("weatherStr--5");
                    Log.d(TAG, "requestWeather: 发送数据");
                    // Only cached data of type WEATHER_QQ_TYPE (0) reaches the listener; for type
                    // 1 the heWeather.txt contents are read and checked for emptiness but not
                    // delivered.
                    if (weatherListener != null && preferencesHelper.getWeatherType() == 0) {
                        weatherListener.onTianQiApiWeather(weatherStr);
                    }
                }
            }


        } else {
            Log.d(TAG, "设备不支持天气推送");
        }
    }

    /**
     * Queues WHAT_HF_Weather so getWeatherByV5 runs on the main-looper handler rather than on the
     * caller's thread.
     */
    public void startRequestWeather() {
        String language = LocaleUtil.getLanguage2();
        String country = LocaleUtil.getCountry2();
        handler.sendEmptyMessage(WHAT_HF_Weather);
    }

    /**
     * Fallback for the backend request and the middle step of the air chain. On an OK code it
     * keeps the result in sweatherNowBean, records WEATHER_HE_TYPE and then posts
     * WHAT_HF_WEATHER3D; the forecast step depends on this order because it dereferences
     * sweatherNowBean. Failures are logged and end the chain.
     */
    private void requestHeFengWeather() {
        TLog.error("和风天气");
        XLog.e("requestHeFengWeather--" + location);
        QWeather.getWeatherNow(ResourceUtils.getContext(), location, zhHans, Unit.METRIC, new QWeather.OnResultWeatherNowListener() {
            @Override
            public void onError(Throwable throwable) {
                XLog.e("getWeatherNow onError-getMessage: " + throwable.getMessage());
                XLog.e("getWeatherNow onError-getLocalizedMessage: " + throwable.getLocalizedMessage());
            }

            @Override
            public void onSuccess(WeatherNowBean weatherBean) {
                //先判断API返回的status是否正确，
                Code code = weatherBean.getCode();
                if (code.getCode().equalsIgnoreCase(Code.OK.getCode())) {
                    sweatherNowBean = weatherBean;
                    TLog.error("和风存储==" + WEATHER_HE_TYPE);
                    preferencesHelper.setWeatherType(WEATHER_HE_TYPE);
                    handler.sendEmptyMessage(WHAT_HF_WEATHER3D);
                } else {
                    //在此查看返回数据失败的原因
                    XLog.e("getWeatherNow failed code: " + code);
                    XLog.e("getWeatherNow failed code: " + code.getTxt());
                }
            }
        });
    }

    /**
     * First step of the air chain: an OK code keeps the result in airNowBeans and posts
     * WHAT_HF_WEATHER, which requests current weather and, after that, the forecast. A failed code
     * or error ends the chain with only a log entry.
     */
    private void requestHeFengAirNow() {
        XLog.e("requestHeFengAirNow: " , location);
        QWeather.getAirNow(ResourceUtils.getContext(), location, zhHans, new QWeather.OnResultAirNowListener() {
            @Override
            public void onError(Throwable throwable) {
                XLog.e("getAirNow onError-getMessage: " + throwable.getMessage());
                XLog.e("getAirNow onError-getLocalizedMessage: " + throwable.getLocalizedMessage());
            }

            @Override
            public void onSuccess(AirNowBean airNowBean) {
                //先判断API返回的status是否正确，
                Code code = airNowBean.getCode();
                if (code.getCode().equalsIgnoreCase(Code.OK.getCode())) {
                    airNowBeans=airNowBean;
                    handler.sendEmptyMessage(WHAT_HF_WEATHER);
                } else {
                    //在此查看返回数据失败的原因
                    XLog.e("getAirNow failed code: " + code);
                    XLog.e("getAirNow failed code: " + code.getTxt());
                }
            }
        });
    }

    /**
     * 生成 Yahoo 天气接口的 OAuth 1.0 Authorization 请求头
     */
    private String getAuthorization(String lat, String lon) {
        String oauth_consumer_key = ResourceUtils.getString(R.string.api_yahoo_consumer_key);

        // Timestamp in whole seconds since the epoch, as OAuth 1.0 expects.
        long oauth_timestamp = new Date().getTime() / 1000;

        // The nonce is 32 random bytes read as US-ASCII with every non-word character removed, so
        // its length varies from 0 to 32 and it holds only letters, digits and underscores.
        byte[] nonceBytes = new byte[32];
        new Random().nextBytes(nonceBytes);
        String oauth_nonce = new String(nonceBytes, StandardCharsets.US_ASCII).replaceAll("\\W", "");

        String authorization = "";
        String signature = null;

        List<String> parameters = new ArrayList<>();
        parameters.add("oauth_consumer_key=" + oauth_consumer_key);
        parameters.add("oauth_nonce=" + oauth_nonce);
        parameters.add("oauth_signature_method=HMAC-SHA1");
        parameters.add("oauth_timestamp=" + oauth_timestamp);
        parameters.add("oauth_version=1.0");
        parameters.add("format=json");
        parameters.add("u=c");
        parameters.add("lat=" + lat);
        parameters.add("lon=" + lon);
        // Sorting the whole key=value strings gives the parameter order the signature base string
        // needs; every key here is distinct, so ties cannot occur.
        Collections.sort(parameters);

        StringBuilder parametersList = new StringBuilder();
        for (int i = 0; i < parameters.size(); i++) {
            parametersList.append(((i > 0) ? "&" : "") + parameters.get(i));
        }
        try {
            String url_api_yahoo = "https://weather-ydn-yql.media.yahoo.com/forecastrss";
            // The base string is GET, the encoded endpoint and the encoded joined parameter list,
            // separated by ampersands.
            String signatureString = "GET&" +
                    URLEncoder.encode(url_api_yahoo, "UTF-8") + "&" +
                    URLEncoder.encode(parametersList.toString(), "UTF-8");

            String oauth_signature = ResourceUtils.getString(R.string.api_yahoo_consumer_secret);
            // The signing key is the consumer secret followed by an ampersand with no token secret
            // after it.
            String signatureKey = oauth_signature + "&";

            byte[] secretKey = signatureKey.getBytes();
            SecretKeySpec myKey = new SecretKeySpec(secretKey, "HmacSHA1");
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(myKey);
            byte[] digest = mac.doFinal(signatureString.getBytes());
            // NO_WRAP keeps the Base64 signature on one line so it can sit inside the quoted
            // header value.
            signature = Base64.encodeToString(digest, Base64.NO_WRAP);
        } catch (Exception e) {
            // 签名失败时 signature 保持为 null
        }
        // When signing failed, concatenation writes the null signature as the text null inside the
        // quotes.
        authorization = "OAuth" + " " +
                "oauth_consumer_key" + "=\"" + oauth_consumer_key + "\", " +
                "oauth_nonce" + "=\"" + oauth_nonce + "\", " +
                "oauth_timestamp" + "=\"" + oauth_timestamp + "\", " +
                "oauth_signature_method=\"HMAC-SHA1\"" + ", " +
                "oauth_signature" + "=\"" + signature + "\", " +
                "oauth_version=\"1.0\"";
        return authorization;
    }

    private boolean checkPermissions(Context context) {
        // Checks only ACCESS_FINE_LOCATION and returns whether it is granted.
        final boolean hasCoarseLocationPermissions = ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;//实时定位权限

        if (!hasCoarseLocationPermissions) {
            return false;
        } else {
            return true;
        }
    }

    /***
     * 存储天气数据到文件
     */
    private void writeFile(String contentStr, String fileName) {
        TLog.error("存储天气==" + contentStr + "=/" + fileName);
        FileOutputStream outputStream;
        BufferedWriter bufferedWriter = null;
        try {
            // MODE_PRIVATE replaces any existing content, so each call leaves only contentStr in
            // the file; an empty string leaves an empty file, which deleteWeatherData relies on.
            outputStream = ResourceUtils.getContext().openFileOutput(fileName, Context.MODE_PRIVATE);
            bufferedWriter = new BufferedWriter(new OutputStreamWriter(outputStream));//在实例化BufferedWriter对象时另开辟了一个缓冲区。
            bufferedWriter.write(contentStr);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (bufferedWriter != null) {
                try {
                    // Closing the writer flushes its buffer and closes the underlying stream;
                    // without it the buffered text could stay unwritten.
                    bufferedWriter.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
    /**
     * 读取存储的天气数据
     */
    private String readFile(String fileName) {
        TLog.error("读取文件==" + fileName);
        StringBuilder sb = new StringBuilder("");
        FileInputStream fis = null;
        BufferedReader reader = null;
        try {
            // A missing file throws FileNotFoundException, an IOException, so the method returns
            // an empty string, which getWeather treats as no cache.
            fis = ResourceUtils.getContext().openFileInput(fileName);
            reader = new BufferedReader(new InputStreamReader(fis));
            String line = "";
            // Lines are appended without their line breaks, so multi-line content comes back
            // joined into one string.
            while ((line = reader.readLine()) != null) {
                sb.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return sb.toString();
    }

    /**
     * Keeps one listener; a second call replaces the first.
     */
    public void registerListener(IWeatherListener weatherListener) {
        this.weatherListener = weatherListener;
    }

    /**
     * Stops location updates through LocationUtil and drops the listener, so replies that arrive
     * afterwards are still cached but not delivered.
     */
    public void unregisterListener() {
        //关闭服务
        LocationUtil.unregister();
        weatherListener = null;
    }

    /**
     * Receives weather as a JSON string: the backend body from getWeatherByV5 or getNewWeather, or
     * the cached tqWeather.txt contents from getWeather.
     */
    public interface IWeatherListener {
        public void onTianQiApiWeather(String weatherDailyBean);
    }

    /**
     * 记录日志
     */
    private void setLog(String error1, String error2) {
        // Sends the two strings with the stored device address to the update service's log
        // endpoint; the reply is unescaped and logged, and failures are only logged.
        ApiServiceUpdate apiServiceUpdate = ApiRetrofit.getInstance().getApiServiceUpdate();
        Observable<ResponseBody> update = apiServiceUpdate.setLog(preferencesHelper.getDeviceAddress(), error1, error2);
        update.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {
                    private Disposable disposable;

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                    }

                    @Override
                    public void onNext(ResponseBody data) {
                        try {
                            String unEscape = StringEscapeUtils.unescapeJava(data.string()).toString();

                            TLog.error("updae=" + unEscape);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("TAG", "onErrorupdate--" + e.getMessage());
                        if (disposable != null && !disposable.isDisposed()) {
                            disposable.dispose();
                        }

                    }

                    @Override
                    public void onComplete() {
                        if (disposable != null && !disposable.isDisposed()) {
                            disposable.dispose();
                        }
                    }
                });
    }
}
