/*
 * Static helpers around the WeChat open SDK. getApi creates and registers one shared IWXAPI on
 * first use, and each other SDK call goes through it with the application context. shareToWechat
 * sends a payment request built from WxPayParams, and sendAuthRequest starts an OAuth login.
 * buildAccessTokenParams prepares the parameters for exchanging the returned code for a token.
 */
package com.miribex.uparty.wechat;

import android.content.Context;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.miribex.model.entity.WxPayParams;
import com.miribex.uparty.UPartyApplication;

import java.util.HashMap;
import java.util.Map;

public class WechatHelper {

    public static final String APP_ID = "YOUR_WECHAT_APP_ID";
    public static final String APP_SECRET = "YOUR_WECHAT_APP_SECRET";

    private static IWXAPI wxApi;

    private static final String SCOPE = "snsapi_userinfo";
    private static final String STATE = "uparty_login_sdk";


    /**
     * The first caller's context creates the instance; later calls return it and ignore their own
     * context.
     */
    public static IWXAPI getApi(Context context) {
        if (wxApi == null) {
            wxApi = WXAPIFactory.createWXAPI(context, APP_ID);
            wxApi.registerApp(APP_ID);
        }
        return wxApi;
    }

    /**
     * 微信是否安装
     */
    public static boolean isWechatInstalled() {
        boolean result = getApi(UPartyApplication.getAppContext()).isWXAppInstalled();
        return result;
    }

    public static void shareToWechat(WxPayParams params) {
        // A null params sends nothing.
        if (params != null) {
            IWXAPI wxApi = WechatHelper.getApi(UPartyApplication.getAppContext());

            com.tencent.mm.opensdk.modelpay.PayReq request = new com.tencent.mm.opensdk.modelpay.PayReq();
            request.appId = params.appId;
            request.partnerId = params.partnerId;
            request.prepayId = params.prepayId;
            request.packageValue = params.packageValue;
            request.nonceStr = params.nonceStr;
            // The numeric timestamp becomes its decimal text for the request field.
            request.timeStamp = String.valueOf(params.timestamp);
            request.sign = params.sign;
            wxApi.sendReq(request);
        }
    }

    public static void sendAuthRequest() {
        IWXAPI wxApi = WechatHelper.getApi(UPartyApplication.getAppContext());
        SendAuth.Req request = new SendAuth.Req();
        request.scope = SCOPE;
        // OAuth returns the state unchanged with the result, so the reply can be matched to this
        // request.
        request.state = STATE;
        wxApi.sendReq(request);
    }

    /**
     * For example, code abc yields appid, secret, code=abc and grant_type=authorization_code, the
     * OAuth 2 authorization-code grant.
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
