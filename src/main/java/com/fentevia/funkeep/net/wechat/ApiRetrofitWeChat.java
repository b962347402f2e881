/*
 * Builds the Retrofit client for the WeChat device API: a lazily created singleton hands out
 * ApiServiceWeChat proxies, each backed by a freshly built OkHttpClient. Every request passes
 * through a logging interceptor that times the call, reads the whole response body, and logs it
 * with the request. The interceptor then rebuilds the response so Retrofit can still parse it.
 * Responses are cached in the app cache directory, Gson converts bodies, and results come back as
 * RxJava2 Observables.
 */
package com.fentevia.funkeep.net.wechat;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.fentevia.funkeep.main.App;
import com.fentevia.funkeep.net.ApiConstant;

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiRetrofitWeChat {
    /**
     * Base path for every relative endpoint in ApiServiceWeChat; it is passed through
     * ApiConstant.base before becoming the Retrofit base URL, and its trailing slash lets the
     * relative paths append to it.
     */
    public static final String urlStr = "https://api.weixin.qq.com/device/";

    private static final String TAG = ApiRetrofitWeChat.class.getSimpleName();

    private static ApiRetrofitWeChat mApiRetrofit = null;

    private ApiRetrofitWeChat() {
    }

    public static ApiRetrofitWeChat getInstance() {
        if (mApiRetrofit == null) {
            synchronized (Object.class) {
                // The second check under the lock stops two threads that both saw null from each
                // creating an instance.
                if (mApiRetrofit == null) {
                    mApiRetrofit = new ApiRetrofitWeChat();
                }
            }
        }
        return mApiRetrofit;
    }

    private Interceptor logInterceptor = (chain) -> interceptLog(chain);

    private static Response interceptLog(Interceptor.Chain chain) throws IOException {

        // log拦截器
        //获取请求
        Request request = chain.request();
        //发送请求，获取响应
        long start = System.currentTimeMillis();
        Response response = chain.proceed(chain.request());
        long end = System.currentTimeMillis();
        // Elapsed wall-clock milliseconds for the rest of the chain, including network or cache;
        // for example, a start of 1000 and an end of 1250 log 250.
        long totalTime = end - start;
        //获取body
        ResponseBody body = response.body();
        //获取body的类型
        MediaType contentType = body.contentType();
        // Loads the whole body into memory as one string, so a large response is held in full
        // before it is logged.
        String string = body.string();

        //打印请求和body的内容。
        Log.e(TAG,"----------Request Start----------------");
        Log.e(TAG,"| "+request.toString());
        Log.e(TAG,"| Response:" + string );
        Log.e(TAG,"----------Request End:" + totalTime + "毫秒" + "----------");
        //以新的response返回。因为body只能读取一次，再次调用body会出现流关闭异常。所以这里创建新的响应
        return response.newBuilder()
                .body(ResponseBody.create(contentType, string))
                .build();
    }

    /**
     * Each call builds a new Cache, OkHttpClient and Retrofit instance; nothing is reused between
     * calls.
     */
    public ApiServiceWeChat getApiWeChatService() {
        // 1. 创建缓存目录
        File cacheDir = new File(App.instance.getCacheDir(), "responses");
        // 2. 创建缓存(10M)
        Cache cache = new Cache(cacheDir, 10 * 1024 * 1024);
        // 3.创建OkHttpClient
        //创建okHttpBuilder对象
        OkHttpClient.Builder okHttpBuilder = new OkHttpClient.Builder();
        //添加拦截器
        okHttpBuilder.addInterceptor(logInterceptor);
        //设置缓存目录
        okHttpBuilder.cache(cache);
        //设置超时时间
        okHttpBuilder.connectTimeout(5, TimeUnit.SECONDS);
        //设置读取超时时间
        okHttpBuilder.readTimeout(5, TimeUnit.SECONDS);
        OkHttpClient okClient = okHttpBuilder.build();

        Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl(ApiConstant.base(urlStr));
        Gson gson = new GsonBuilder().create();
        builder.addConverterFactory(GsonConverterFactory.create(gson));
        // Lets ApiServiceWeChat methods declare RxJava2 Observable return types.
        builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());

        builder.client(okClient);
        Retrofit retrofit = builder.build();

        ApiServiceWeChat apiServices = retrofit.create(ApiServiceWeChat.class);
        return apiServices;
    }

}
