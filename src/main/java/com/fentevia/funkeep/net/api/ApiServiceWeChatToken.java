package com.fentevia.funkeep.net.api;

import retrofit2.http.GET;
import retrofit2.http.Headers;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

/**
 * 获取微信access_token
 */
public interface ApiServiceWeChatToken {
    /**
     * 获取微信accessToken
     */
    @GET("hy-cloud/wx/prod/getAccessToken")
    @Headers({"Content-Type:application/json"})
    Observable<ResponseBody> getWeChatToken();
}
