/*
 * Describes one linked login account by open id and bind type. Each is* check compares the type
 * with a fixed constant.
 */
package com.miribex.model.entity;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public class ThirdPartyBind {
    public static final String BIND_QQ = "QQ";
    public static final String BIND_WECHAT = "WECHAT";
    public static final String BIND_WEIBO = "WEIBO";
    public static final String BIND_MOBILE = "MOBILE";

    @SerializedName("openid")
    public String openId;
    @SerializedName("bindType")
    public String bindType;

    /**
     * TextUtils.equals handles null, so a null or unrecognised bindType makes all four checks
     * return false.
     */
    public boolean isQq() {
        return TextUtils.equals(BIND_QQ, bindType);
    }

    public boolean isWechat() {
        return TextUtils.equals(BIND_WECHAT, bindType);
    }

    public boolean isWeibo() {
        return TextUtils.equals(BIND_WEIBO, bindType);
    }

    public boolean isMobile() {
        return TextUtils.equals(BIND_MOBILE, bindType);
    }
}
