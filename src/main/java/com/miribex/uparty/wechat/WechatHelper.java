package com.miribex.uparty.wechat;

import android.content.Context;

import com.tencent.b.b.h.c_2;
import com.tencent.b.b.j.a_2;
import com.tencent.b.b.j.d_2;
import com.miribex.model.entity.WxPayParams;
import com.miribex.uparty.UPartyApplication;

import java.util.HashMap;
import java.util.Map;

public class WechatHelper {

    public static final String APP_ID = "YOUR_WECHAT_APP_ID";
    public static final String APP_SECRET = "YOUR_WECHAT_APP_SECRET";

    private static a_2 wxApi;

    private static final String SCOPE = "snsapi_userinfo";
    private static final String STATE = "uparty_login_sdk";


    /**
     * Builds one shared API object on the first call and returns it afterwards. Later calls ignore
     * their context argument, so the first context passed is the one kept.
     */
    public static a_2 getApi(Context context) {
        if (wxApi == null) {
            wxApi = d_2.ʻ(context, APP_ID);
            wxApi.ʻ(APP_ID);
        }
        return wxApi;
    }

    /**
     * 微信是否安装
     */
    public static boolean isWechatInstalled() {
        boolean result = getApi(UPartyApplication.getAppContext()).ʼ();
        return result;
    }

    /**
     * Does nothing when params is null. Fields are copied onto the request as they are. Only
     * timestamp is turned into text, so 1500000000 becomes "1500000000".
     */
    public static void shareToWechat(WxPayParams params) {
        if (params != null) {
            a_2 wxApi = WechatHelper.getApi(UPartyApplication.getAppContext());

            com.tencent.b.b.i.a_2 request = new com.tencent.b.b.i.a_2();
            request.ʽ = params.appId;
            request.ʾ = params.partnerId;
            request.ʿ = params.prepayId;
            request.ˉ = params.packageValue;
            request.ˆ = params.nonceStr;
            request.ˈ = String.valueOf(params.timestamp);
            request.ˊ = params.sign;
            wxApi.ʻ(request);
        }
    }

    /**
     * Every auth request carries the same fixed SCOPE and STATE values.
     */
    public static void sendAuthRequest() {
        a_2 wxApi = WechatHelper.getApi(UPartyApplication.getAppContext());
        c_2.a_2 request = new c_2.a_2();
        request.ʽ = SCOPE;
        request.ʾ = STATE;
        wxApi.ʻ(request);
    }

    /**
     * Builds the form that trades the code from the auth response for a token.
     * "authorization_code" is the OAuth 2.0 code-exchange grant. A null code is stored as a null
     * value.
     */
    public static Map<String, String> buildAccessTokenParams(String code) {
        Map<String, String> map = new HashMap<>();
        map.put("appid", APP_ID);
        map.put("secret", APP_SECRET);
        map.put("code", code);
        map.put("grant_type", "authorization_code");
        return map;
    }
}
