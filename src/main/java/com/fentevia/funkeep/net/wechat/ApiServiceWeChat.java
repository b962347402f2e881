/*
 * Declares the WeChat device endpoints, which resolve against the base URL from ApiRetrofitWeChat.
 * Each one sends the access token as a query parameter and returns the raw ResponseBody in an
 * Observable, leaving parsing to the caller.
 */
package com.fentevia.funkeep.net.wechat;

import io.reactivex.Observable;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ApiServiceWeChat {

    @POST("authorize_device?")
    Observable<ResponseBody> authorizeDevice(@Query("access_token") String access_token,
                                      @Body RequestBody body);

    @GET("get_stat?")
    Observable<ResponseBody> get_stat(@Query("access_token") String access_token,
                               @Query("device_id") String device_id);

    /**
     * Despite its name, this method calls the getqrcode endpoint with a product_id.
     */
    @GET("getqrcode?")
    Observable<ResponseBody> getDeviceId(@Query("access_token") String access_token,
                                  @Query("product_id") String product_id);

}
