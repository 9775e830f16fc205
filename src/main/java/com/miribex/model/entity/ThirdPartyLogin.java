/*
 * Carries a third-party account binding: user id, open id and a bindType string, plus token and
 * expiry fields sent as access_token and expires_in. The ofQq, ofWechat and ofWeibo factories each
 * set the user id, the open id and one of three type strings, leaving token and expiry null. isQq,
 * isWechat and isWeibo compare bindType against those same strings.
 */
package com.miribex.model.entity;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ThirdPartyLogin {

    @Expose @SerializedName(value = "uid")
    public int userId;

    @Expose @SerializedName(value = "openid")
    public String openId;

    @Expose @SerializedName(value = "bindType")
    public String bindType;

    @Expose @SerializedName(value = "access_token")
    public String accessToken;

    /**
     * Held as a String rather than a number, so no time arithmetic is done on it here.
     */
    @Expose @SerializedName(value = "expires_in")
    public String expiresIn;

    public static ThirdPartyLogin ofQq(String qqOpenId, int userId) {
        ThirdPartyLogin thirdPartyLogin = new ThirdPartyLogin();
        thirdPartyLogin.openId = qqOpenId;
        thirdPartyLogin.userId = userId;
        thirdPartyLogin.bindType = TYPE_QQ;
        return thirdPartyLogin;
    }

    public static ThirdPartyLogin ofWechat(String wechatOpenId, int userId) {
        ThirdPartyLogin thirdPartyLogin = new ThirdPartyLogin();
        thirdPartyLogin.openId = wechatOpenId;
        thirdPartyLogin.userId = userId;
        thirdPartyLogin.bindType = TYPE_WECHAT;
        return thirdPartyLogin;
    }

    public static ThirdPartyLogin ofWeibo(String weiboOpenId, int userId) {
        ThirdPartyLogin thirdPartyLogin = new ThirdPartyLogin();
        thirdPartyLogin.openId = weiboOpenId;
        thirdPartyLogin.userId = userId;
        thirdPartyLogin.bindType = TYPE_WEIBO;
        return thirdPartyLogin;
    }

    /**
     * These are private, so outside code sets a known type only through the factories or by
     * writing bindType directly.
     */
    private static final String TYPE_QQ = "QQ";
    private static final String TYPE_WECHAT = "WECHAT";
    private static final String TYPE_WEIBO = "WEIBO";

    /**
     * TextUtils.equals gives false for a null bindType instead of throwing.
     */
    public boolean isQq() {
        return TextUtils.equals(TYPE_QQ, bindType);
    }

    public boolean isWechat() {
        return TextUtils.equals(TYPE_WECHAT, bindType);
    }

    public boolean isWeibo() {
        return TextUtils.equals(TYPE_WEIBO, bindType);
    }

}
