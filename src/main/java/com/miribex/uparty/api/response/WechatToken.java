/*
 * Token reply from the WeChat OAuth access_token call; it does not extend ApiResponse, so it has
 * no resultCode and no isSuccess check.
 */
package com.miribex.uparty.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 通过wechat返回的获取access_token的接口
 */
public class WechatToken {

    @SerializedName(value = "access_token")
    @Expose
    public String accessToken;

    @SerializedName(value = "expires_in")
    @Expose
    public long expiresIn;

    @SerializedName(value = "refresh_token")
    @Expose
    public String refreshToken;


    /**
     * Passed along with accessToken to WechatService.getUserInfo as its openid query.
     */
    @SerializedName(value = "openid")
    @Expose
    public String openId;

    @SerializedName(value = "scope")
    @Expose
    public String scope;


    @SerializedName(value = "unionid")
    @Expose
    public String unionId;
}
