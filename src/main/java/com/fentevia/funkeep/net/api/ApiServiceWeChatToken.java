package com.fentevia.funkeep.net.api;

import retrofit2.http.GET;
import retrofit2.http.Headers;

import k7.d_2;

import o8.g0_2;

/**
 * 获取微信access_token
 */
public interface ApiServiceWeChatToken {
    /**
     * 获取微信accessToken
     */
    @GET("hy-cloud/wx/prod/getAccessToken")
    @Headers({"Content-Type:application/json"})
    d_2<g0_2> getWeChatToken();
}
