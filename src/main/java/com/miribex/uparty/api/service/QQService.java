package com.miribex.uparty.api.service;

import c.bh;

import com.miribex.uparty.api.response.WechatToken;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

/**
 * Every query parameter comes from the map; Retrofit rejects null keys or values.
 */
public interface QQService {


    /**
     * 获取微信的access token
     */
    @GET("sns/oauth2/access_token")
    bh<WechatToken> getAccessToken(@QueryMap Map<String, String> params);
}
