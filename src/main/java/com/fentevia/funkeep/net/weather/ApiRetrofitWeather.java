package com.fentevia.funkeep.net.weather;

import android.util.Log;

import com.fentevia.funkeep.main.App;

import e9.b0_2;

import f9.h_2;

import g9.a_2;

import java.io.File;
import java.util.concurrent.TimeUnit;

import o8.a0_2;
import o8.c;
import o8.e0_2;
import o8.g0_2;
import o8.u_2;
import o8.v_2;
import o8.x_2;

import json.k;

import app.http.intercept.f_2;

/**
 * 管理请求天气的RetrofitClient
 */

public class ApiRetrofitWeather {
    private static final String TAG = ApiRetrofitWeather.class.getSimpleName();
    private static ApiRetrofitWeather mApiRetrofit = null;
    /**
     * Ends with "/" so the service's relative paths resolve beneath it.
     */
    public static final String urlStr = "https://weather-ydn-yql.media.yahoo.com/";

    private ApiRetrofitWeather() {
    }

    /**
     * Lazily creates the single instance. The instance holds no client, so this only guards object
     * creation.
     */
    public static ApiRetrofitWeather getInstance() {
        if (mApiRetrofit == null) {
            synchronized (Object.class) {
                if (mApiRetrofit == null) {
                    mApiRetrofit = new ApiRetrofitWeather();
                }
            }
        }
        return mApiRetrofit;
    }

    /**
     * 发送请求添加拦截器
     */
    private u_2 mLogInterceptor = (u_2.a_2 chain) -> {
        // Relies on the chain being an f_2 so the original request can be read from field f.
        f_2 chainI = (f_2) chain;
        a0_2 request = chainI.f;
        // Elapsed time covers the whole downstream chain. If proceeding throws, the exception
        // propagates and nothing below is logged, so failed calls leave no log entry.
        long t1 = System.currentTimeMillis();
        e0_2 response = chainI.a(chainI.f);
        long t2 = System.currentTimeMillis();
        long del = t2 - t1;
        v_2 headers = response.g.k();
        String url = response.g.r();
        Log.e(TAG, "----------Request Start----------------");
        Log.e(TAG, "| " + request.toString());
        Log.e(TAG, "----------Request End:" + del + "毫秒----------");
        // 新建一个相应,对返回数据重新打包
        e0_2.a_2 builder = new e0_2.a_2(response);
        builder.g = g0_2.m(headers, url);
        return builder.a();
    };

    /**
     * 获得请求接口服务
     */
    public ApiWeatherService getApiWeatherService() {
        // 添加缓存路径
        File httpCacheDirectory = new File(App.instance.getCacheDir(), "responses");
        int cacheSize = 10 * 1024 * 1024; // 10 MB
        c cache = new c(httpCacheDirectory, cacheSize);
        x_2.b builder = new x_2.b();
        builder.a(mLogInterceptor);
        TimeUnit dm = TimeUnit.SECONDS;
        builder.t = p8.c.d(dm);
        builder.u = p8.c.d(dm);
        x_2 okHttpClient = new x_2(builder);
        b0_2.b retrofit = new b0_2.b();
        retrofit.c(urlStr);
        //用 json解析
        retrofit.b(new a_2(new k().a()));
        retrofit.a(new h_2());
        retrofit.e(okHttpClient);//okhttp的设置
        b0_2 build = retrofit.d();
        // Nothing is cached: each call builds a fresh client and Retrofit instance, so callers
        // should keep the returned service rather than call this per request.
        ApiWeatherService api = build.b(ApiWeatherService.class);
        return api;
    }
}
