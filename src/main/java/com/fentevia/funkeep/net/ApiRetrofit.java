/*
 * Builds Retrofit service proxies for the app's HTTP APIs through one lazily created instance.
 * Each getter calls buildRetrofit with its own base URL. That call makes a fresh OkHttpClient with
 * the logging interceptor, 10-second connect and read timeouts and one disk cache shared by every
 * client, then adds Gson conversion and RxJava2 call adaptation. The interceptor buffers each
 * response body, logs the request and how long it took, and hands the caller a rebuilt response.
 */
package com.fentevia.funkeep.net;

import android.util.Log;

import com.fentevia.funkeep.main.App;
import com.fentevia.funkeep.net.api.ApiServiceUpdate;
import com.fentevia.funkeep.net.api.ApiServiceWeChatToken;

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
 * 管理应用服务器（升级、反馈、天气存储、微信token）与百度AI请求的RetrofitClient
 */
public class ApiRetrofit {
    private static final String TAG = ApiRetrofit.class.getSimpleName();
    private static ApiRetrofit mApiRetrofit = null;

    private ApiRetrofit() {
    }

    /**
     * The outer null test skips locking once the instance exists. The inner test stops two threads
     * that both saw null from each creating an instance.
     */
    public static ApiRetrofit getInstance() {
        if (mApiRetrofit == null) {
            synchronized (Object.class) {
                if (mApiRetrofit == null) {
                    mApiRetrofit = new ApiRetrofit();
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
        // Only chain.proceed is timed, so the logged duration covers the network call and any
        // later interceptors but not the body read below.
        long t1 = System.currentTimeMillis();
        Response response = chain.proceed(chain.request());
        long t2 = System.currentTimeMillis();
        MediaType headers = response.body().contentType();
        // string() consumes the body stream, so the response returned below must carry a new body
        // made from this string and the original content type; returning the original response
        // would hand callers a body already read.
        String body = response.body().string();
        Log.e(TAG, "----------Request Start----------------");
        Log.e(TAG, "| " + request.toString());
        Log.e(TAG, "----------Request End:" + (t2 - t1) + "毫秒----------");
        // 新建一个相应,对返回数据重新打包
        return response.newBuilder().body(ResponseBody.create(headers, body)).build();
    };

    private Cache mCache;

    /**
     * Synchronized so concurrent first calls create mCache only once. Every call returns a new
     * Retrofit and OkHttpClient, but all of them write to the same cache in the responses
     * directory.
     */
    private synchronized Retrofit buildRetrofit(String baseUrl) {
        // 添加缓存路径
        if (mCache == null) {
            File httpCacheDirectory = new File(App.instance.getCacheDir(), "responses");
            // 10 * 1024 * 1024 = 10,485,760 bytes, the most the cache may hold on disk.
            int cacheSize = 10 * 1024 * 1024; // 10 MB
            mCache = new Cache(httpCacheDirectory, cacheSize);
        }
        Cache cache = mCache;
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.addInterceptor(mLogInterceptor);
        builder.cache(cache);
        builder.connectTimeout(10, TimeUnit.SECONDS);
        builder.readTimeout(10, TimeUnit.SECONDS);
        Retrofit.Builder retrofit = new Retrofit.Builder();
        retrofit.baseUrl(ApiConstant.base(baseUrl));
        //用 json解析
        retrofit.addConverterFactory(GsonConverterFactory.create(new GsonBuilder().create()));
        retrofit.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
        retrofit.client(builder.build());
        return retrofit.build();
    }

    /**
     * 检查升级、用户反馈、表盘图片、日志
     */
    public ApiServiceUpdate getApiServiceUpdate() {
        return buildRetrofit(ApiConstant.UPDATE_OTA_URL).create(ApiServiceUpdate.class);
    }

    /**
     * 天气数据（服务器端天气接口）
     */
    public ApiServiceUpdate getWeather() {
        return buildRetrofit(ApiConstant.Weather_URL).create(ApiServiceUpdate.class);
    }

    /**
     * 百度AI：accessToken 与文本审核
     */
    public ApiServiceUpdate getBDAcToken() {
        return buildRetrofit(ApiConstant.BaiDuAI_URL).create(ApiServiceUpdate.class);
    }

    /**
     * 微信 accessToken
     */
    public ApiServiceWeChatToken getApiServiceWeChat() {
        // Uses the same base URL as getApiServiceUpdate, only with a different service interface.
        return buildRetrofit(ApiConstant.UPDATE_OTA_URL).create(ApiServiceWeChatToken.class);
    }
}
