/*
 * Keeps one lazily created instance, and on each getApiWeatherService call builds a new OkHttp
 * client and Retrofit that return a proxy for ApiWeatherService. Requests pass through the logging
 * interceptor, which times each call and re-wraps the body. Gson and RxJava2 adapters then shape
 * the results.
 */
package com.fentevia.funkeep.net.weather;

import android.util.Log;

import com.fentevia.funkeep.main.App;
import com.fentevia.funkeep.net.ApiConstant;

import com.google.gson.GsonBuilder;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 管理请求天气的RetrofitClient
 */

public class ApiRetrofitWeather {
    private static final String TAG = ApiRetrofitWeather.class.getSimpleName();
    private static ApiRetrofitWeather mApiRetrofit = null;
    public static final String urlStr = "https://weather-ydn-yql.media.yahoo.com/";

    private ApiRetrofitWeather() {
    }

    /**
     * Double-checked creation: the second null test inside the lock stops two threads that both
     * passed the first test from creating two instances.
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
    private Interceptor mLogInterceptor = (Interceptor.Chain chain) -> {
        Request request = chain.request();
        long t1 = System.currentTimeMillis();
        Response response = chain.proceed(chain.request());
        long t2 = System.currentTimeMillis();
        long del = t2 - t1;
        MediaType headers = response.body().contentType();
        // string() reads and closes the body, and this variable holds that text. The response is
        // rebuilt below with a new body from the same text and content type; without that step the
        // converter would find the body already consumed.
        String url = response.body().string();
        Log.e(TAG, "----------Request Start----------------");
        Log.e(TAG, "| " + request.toString());
        Log.e(TAG, "----------Request End:" + del + "毫秒----------");
        // 新建一个相应,对返回数据重新打包
        return response.newBuilder().body(ResponseBody.create(headers, url)).build();
    };

    /**
     * 获得请求接口服务
     */
    public ApiWeatherService getApiWeatherService() {
        // 添加缓存路径
        File httpCacheDirectory = new File(App.instance.getCacheDir(), "responses");
        // 10 × 1024 × 1024 = 10,485,760 bytes.
        int cacheSize = 10 * 1024 * 1024; // 10 MB
        Cache cache = new Cache(httpCacheDirectory, cacheSize);
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.addInterceptor(mLogInterceptor);
        TimeUnit dm = TimeUnit.SECONDS;
        // Connect and read each give up after 5 seconds.
        builder.connectTimeout(5, dm);
        builder.readTimeout(5, dm);
        OkHttpClient okHttpClient = builder.build();
        Retrofit.Builder retrofit = new Retrofit.Builder();
        retrofit.baseUrl(ApiConstant.base(urlStr));
        //用 json解析
        retrofit.addConverterFactory(GsonConverterFactory.create(new GsonBuilder().create()));
        // Lets the service methods return RxJava2 Observables.
        retrofit.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
        retrofit.client(okHttpClient);//okhttp的设置
        Retrofit build = retrofit.build();
        ApiWeatherService api = build.create(ApiWeatherService.class);
        return api;
    }
}
