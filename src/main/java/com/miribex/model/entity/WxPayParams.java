/*
 * Holds the WeChat payment request fields returned as JSON, mapping payPackage to packageValue and
 * prePayId to prepayId, with no logic of its own.
 */
package com.miribex.model.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WxPayParams {
    @Expose
    @SerializedName("appId")
    public String appId;
    @Expose
    @SerializedName("partnerId")
    public String partnerId;
    @Expose
    @SerializedName("prePayId")
    public String prepayId;
    /**
     * Named packageValue, with JSON key payPackage, since package is a Java keyword and cannot be
     * a field name.
     */
    @Expose
    @SerializedName("payPackage")
    public String packageValue;
    @Expose
    @SerializedName("noncestr")
    public String nonceStr;
    @Expose
    @SerializedName("timestamp")
    public long timestamp;
    @Expose
    @SerializedName("sign")
    public String sign;
}
