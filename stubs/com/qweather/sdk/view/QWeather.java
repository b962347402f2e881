// Stand-in for the QWeather SDK's com.qweather.sdk.view.QWeather: asks a weather HTTP server with
// OkHttp and reads its JSON into the beans with Gson. The server's base URL is one setting, the system
// property "qweather.base", else the app's one server setting "server.base" (ApiConstant), else
// http://127.0.0.1:8089/. Endpoints (GET, query parameters
// location, lang, unit, key):
//   v7/weather/now -> WeatherNowBean, v7/weather/3d -> WeatherDailyBean, v7/air/now -> AirNowBean.
// Results are delivered on the main looper.
package com.qweather.sdk.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.qweather.sdk.bean.air.AirNowBean;
import com.qweather.sdk.bean.base.Lang;
import com.qweather.sdk.bean.base.Unit;
import com.qweather.sdk.bean.weather.WeatherDailyBean;
import com.qweather.sdk.bean.weather.WeatherNowBean;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class QWeather {
    public static final String BASE_PROPERTY = "qweather.base";
    public static final String DEFAULT_BASE = "http://127.0.0.1:8089/";

    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Gson GSON = new Gson();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public interface OnResultWeatherNowListener {
        void onError(Throwable throwable);

        void onSuccess(WeatherNowBean weatherNowBean);
    }

    public interface OnResultWeatherDailyListener {
        void onError(Throwable throwable);

        void onSuccess(WeatherDailyBean weatherDailyBean);
    }

    public interface OnResultAirNowListener {
        void onError(Throwable throwable);

        void onSuccess(AirNowBean airNowBean);
    }

    private interface Result<T> {
        void onError(Throwable throwable);

        void onSuccess(T bean);
    }

    private QWeather() {
    }

    public static void getWeatherNow(Context context, String location, Lang lang, Unit unit,
                                     OnResultWeatherNowListener listener) {
        get("v7/weather/now", location, lang, unit, WeatherNowBean.class, new Result<WeatherNowBean>() {
            public void onError(Throwable throwable) {
                listener.onError(throwable);
            }

            public void onSuccess(WeatherNowBean bean) {
                listener.onSuccess(bean);
            }
        });
    }

    public static void getWeather3D(Context context, String location, Lang lang, Unit unit,
                                    OnResultWeatherDailyListener listener) {
        get("v7/weather/3d", location, lang, unit, WeatherDailyBean.class, new Result<WeatherDailyBean>() {
            public void onError(Throwable throwable) {
                listener.onError(throwable);
            }

            public void onSuccess(WeatherDailyBean bean) {
                listener.onSuccess(bean);
            }
        });
    }

    public static void getAirNow(Context context, String location, Lang lang, OnResultAirNowListener listener) {
        get("v7/air/now", location, lang, null, AirNowBean.class, new Result<AirNowBean>() {
            public void onError(Throwable throwable) {
                listener.onError(throwable);
            }

            public void onSuccess(AirNowBean bean) {
                listener.onSuccess(bean);
            }
        });
    }

    private static <T> void get(String path, String location, Lang lang, Unit unit, Class<T> type, Result<T> result) {
        // The stub asks the server named by these system properties, falling back to a local
        // address, and never reads HeConfig's dev/business switch or public id; the QWeather SDK
        // instead sends its requests to QWeather's own API hosts, choosing the host by that
        // switch.
        String base = System.getProperty(BASE_PROPERTY, System.getProperty("server.base", DEFAULT_BASE));
        HttpUrl baseUrl = HttpUrl.parse(base.endsWith("/") ? base : base + "/");
        if (baseUrl == null) {
            MAIN.post(() -> result.onError(new IllegalArgumentException("bad " + BASE_PROPERTY + ": " + base)));
            return;
        }
        HttpUrl.Builder url = baseUrl.resolve(path).newBuilder()
                .addQueryParameter("location", location == null ? "" : location);
        if (lang != null) {
            url.addQueryParameter("lang", lang.getCode());
        }
        if (unit != null) {
            url.addQueryParameter("unit", unit.getCode());
        }
        if (HeConfig.key != null) {
            url.addQueryParameter("key", HeConfig.key);
        }
        Request request = new Request.Builder().url(url.build()).get().build();
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                MAIN.post(() -> result.onError(e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful() || body == null) {
                        throw new IOException("HTTP " + response.code() + " from " + call.request().url());
                    }
                    T bean = GSON.fromJson(body.string(), type);
                    if (bean == null) {
                        throw new IOException("empty reply from " + call.request().url());
                    }
                    MAIN.post(() -> result.onSuccess(bean));
                } catch (Exception e) {
                    MAIN.post(() -> result.onError(e));
                }
            }
        });
    }
}
