/*
 * Holds QQ authorization fields, mapped from their JSON names by Gson, so UserSession can store
 * and restore the token as JSON text.
 */
package com.miribex.uparty.oauth;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class QqToken {

    @Expose
    @SerializedName("access_token")
    public String accessToken;

    @Expose
    @SerializedName("openid")
    public String openId;

    @Expose
    @SerializedName("expires_in")
    public String expiresIn;

    @Expose
    @SerializedName("pf")
    public String pf;

    @Expose
    @SerializedName("pfkey")
    public String pfkey;

    public QqToken() {}
}
