/*
 * Retrofit endpoint declarations for app and OTA upgrade checks, the app version file, feedback
 * and log upload, theme and clock-dial pictures, an OAuth token and text censoring, and weather
 * lookup and storage. Each call returns an Observable of the raw ResponseBody, so callers parse
 * the body themselves. Relative paths resolve against whatever base URL the Retrofit builder is
 * given, so one interface can serve several hosts. The overloads of getUpdateInfo and getWeather
 * differ only by their parameter types.
 */
package com.fentevia.funkeep.net.api;

import com.fentevia.data.bean.WeatherDataBean;
import com.fentevia.funkeep.net.bean.UpdateRequestEntity;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

/**
 * 检查升级，用户反馈
 */
public interface ApiServiceUpdate {
    /**
     * 检查升级 应用升级
     */
    @POST("hy-cloud/app/{request}/upgrade")
    @Headers({"Content-Type:application/json"})
    Observable<ResponseBody> getUpdateInfo(@Path("request") String request, @Body UpdateRequestEntity upgradeString);

    /**
     * Same path family as getUpdateInfo, with the middle segment fixed to dev, so
     * getUpdateInfo("dev", body) resolves to the same path. The entity is serialized into the
     * request body by the Retrofit converter.
     */
    @POST("hy-cloud/app/dev/upgrade")
    @Headers({"Content-Type:application/json"})
    Observable<ResponseBody> getUpdateInfoDev(@Body UpdateRequestEntity upgradeString);

    /**
     * 更新App版本
     */
    @GET("funkeep_android_vision.json")
    @Headers({"Content-Type:application/json"})
    Observable<ResponseBody> getAppUpdateInfo();

    /**
     * 更新ota版本
     */
    @POST("hy-cloud/app/prod/upgrade{\"model\":{model},\"type\":{type},\"version\":{version}}")
    Observable<ResponseBody> getUpdateInfo(@Path("model") int model, @Path("type") String type, @Path("version") String version);

    /**
     * 客户反馈
     */
    @POST("hy-cloud/app/action/feedback")
    @Headers({"Content-Type:application/json"})
    Observable<ResponseBody> feedback(@Query("sn") String mac, @Query("content") String content,
                       @Query("system") String system, @Query("email") String email,
                       @Query("sendEmail") String sendEmail);

    /**
     * 获得新的主题商城数据
     */
    @POST("hy-cloud/app/theme/picture")
    @Headers({"Content-Type:application/json"})
    Observable<ResponseBody> getThemePicture(@Query("No") int No);

    @POST("/hy-cloud/app/Log/set")
    @Headers({"Content-Type:application/json"})
    Observable<ResponseBody> setLog(@Query("mac") String mac, @Query("content") String content, @Query("system") String system);

    /**
     * 表盘设置时判断删除表盘判断是否为主动推送的
     */
    @POST("hy-cloud/app/picture/clockdial")
    @Headers({"Content-Type:application/json"})
    Observable<ResponseBody> getPictureClockdial(@Query("platform") String mac, @Query("type") int No, @Query("env") String system);

    /**
     * 表盘设置时调用
     */
    @POST("hy-cloud/app/clockdial/picture")
    @Headers({"Content-Type:application/json"})
    Observable<ResponseBody> getClockdialPicture(@Query("platform") String mac, @Query("type") int No, @Query("width") int system, @Query("height") int shape);

    /**
     * 获取accessToken
     */
    @POST("oauth/2.0/token")
    @Headers({"Content-Type:application/json"})
    Observable<ResponseBody> getAccess_token(@Query("grant_type") String grant_type, @Query("client_id") String client_id, @Query("client_secret") String client_secret);

    /**
     * 添加自定义文本审核
     */
    @POST("rest/2.0/solution/v1/text_censor/v2/user_defined")
    @Headers({"Content-Type:application/x-www-form-urlencoded"})
    Observable<ResponseBody> user_defined(@Query("access_token") String access_token, @Query("text") String text);

    /**
     * 请求天气数据
     */
    @GET("v7/weather/3d?")
    @Headers({"Content-Type:application/json"})
    Observable<ResponseBody> HFweather3D(@Query("location") String city, @Query("key") String key,
                          @Query("unit") String unit);

    /**
     * 在线天气api 仅查询
     */
    @GET("v7/weather/now?")
    @Headers({"Content-Type:application/json"})
    Observable<ResponseBody> HFweatherNow(@Query("location") String cityCode, @Query("key") String key,
                           @Query("unit") String unit);

    /**
     * Looks up a city by name. Retrofit appends location, key and adm as query parameters and
     * leaves out any whose value is null, so passing a null adm sends only location and key.
     */
    @GET("v2/city/lookup?")
    @Headers({"Content-Type:application/json"})
    Observable<ResponseBody> HFweatherGeoapi(@Query("location") String cityName, @Query("key") String key,
                              @Query("adm") String adm);

    /**
     * 请求天气数据
     */
    @GET(".")
    Observable<ResponseBody> getWeather(@Query("version") String dataVersion, @Query("query") String cityName, @Query("appid") String AppId, @Query("appsecret") String appSecret);

    /**
     * 存储每日天气的数据
     */
    @POST("hy-cloud/app//weather/all")
    @Headers({"Content-Type:application/json"})
    Observable<ResponseBody> getWeather(@Body WeatherDataBean weatherData);

    /**
     * 存储今日天气数据 未来3日天气数据,未来3小时天气数据
     */
    @Headers({"Content-Type:application/json"})
    @POST("hy-cloud/app/weather/update")
    Observable<ResponseBody> weatherUpdate(@Query("cityCode") String cityCode, @Query("osName") String osName, @Query("arg") String arg);

    /**
     * 获取今日天气数据 未来3日天气数据,未来3小时天气数据
     */
    @Headers({"Content-Type:application/json"})
    @POST("hy-cloud/app/weather/get")
    Observable<ResponseBody> weatherGet(@Query("cityCode") String cityCode, @Query("osName") String osName,
                         @Query("timeout") int tonoutMs);
}
