/*
 * Retrofit interface for the WeChat OAuth endpoints: exchange for a token first, then read the
 * user's profile.
 */
package com.miribex.uparty.api.service;

import rx.Observable;

import com.miribex.model.entity.WxUserInfo;
import com.miribex.uparty.api.response.WechatToken;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface WechatService {


    /**
     * 获取微信的access token
     */
    @GET("sns/oauth2/access_token")
    Observable<WechatToken> getAccessToken(@QueryMap Map<String, String> params);

    /**
     * Takes the accessToken and openId read from the WechatToken that getAccessToken returned.
     */
    @GET("sns/userinfo")
    Observable<WxUserInfo> getUserInfo(@Query("access_token") String accessToken, @Query("openid") String openId);
}
