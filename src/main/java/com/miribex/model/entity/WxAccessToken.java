/*
 * Holds a WeChat token set as Gson maps it, and reports expiry by comparing the stored time with
 * the current clock.
 */
package com.miribex.model.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WxAccessToken {
    @Expose
    @SerializedName("openid")
    public String openId;
    @Expose
    @SerializedName("accessToken")
    public String accessToken;
    @Expose
    @SerializedName("refreshToken")
    public String refreshToken;
    /**
     * isExpired compares this value directly with System.currentTimeMillis, so it must hold an
     * absolute epoch time in milliseconds, not a duration.
     */
    @Expose
    @SerializedName("expiresIn")
    public long expiresAt;

    /**
     * The comparison is strict, and an unset value of 0 always reads as expired.
     */
    public boolean isExpired() {
        return System.currentTimeMillis() > expiresAt;
    }
}
