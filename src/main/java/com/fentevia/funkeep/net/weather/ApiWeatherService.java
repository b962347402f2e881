/*
 * Yahoo forecast requests in JSON, made by coordinates or by place name, with the format and u
 * parameters fixed in the path.
 */
package com.fentevia.funkeep.net.weather;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Query;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

/**
 * 获取天气预报数据
 * 分两个接口：1,用经纬度请求Yahoo 2.用城市名称请求Yahoo
 */

public interface ApiWeatherService {
    /**
     * The caller supplies both the Authorization and the app id headers.
     */
    @GET("forecastrss?format=json&u=c")
    @Headers({"Content-Type:application/json", "cache-control:no-cache"})
    Observable<ResponseBody> getWeather(@Header("Authorization") String authorization, @Header("X-Yahoo-App-Id") String xYahooAppId, @Query("lat") String lat, @Query("lon") String lon);

    /**
     * The app id is fixed in the headers; only Authorization varies per call.
     */
    @GET("forecastrss?format=json&u=c")
    @Headers({"X-Yahoo-App-Id:YOUR_YAHOO_APP_ID", "Content-Type:application/json", "cache-control:no-cache"})
    Observable<ResponseBody> getWeather(@Header("Authorization") String authorization, @Query("location") String search);
}
