/*
 * Adapts Weibo SDK login. createAuthInfo bundles the app key, redirect URL and scope into an
 * AuthInfo, and toOauthInfo copies a Weibo access token into the app's WxAccessToken type.
 */
package com.miribex.uparty.weibo;

import android.content.Context;

import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.miribex.model.entity.WxAccessToken;

/**
 *
 * 微博工具类
 */
public class WeiboHelper {

    public static final String APP_KEY = "YOUR_WEIBO_APP_KEY";
    public static final String APP_SECRET = "YOUR_WEIBO_APP_SECRET";
    public static final String REDIRECT_URL = "http://www.sina.com";

    public static final String SCOPE = "";

    public static AuthInfo createAuthInfo(Context context){
        return new AuthInfo(context, APP_KEY, REDIRECT_URL, SCOPE);
    }

    public static WxAccessToken toOauthInfo(Oauth2AccessToken oathKeeper){
        WxAccessToken oauthInfo = new WxAccessToken();

        // The Weibo uid goes into openId; the argument must be non-null, as each getter is called
        // on it directly.
        oauthInfo.openId = oathKeeper.getUid();
        oauthInfo.accessToken = oathKeeper.getToken();
        oauthInfo.refreshToken = oathKeeper.getRefreshToken();
        oauthInfo.expiresAt = oathKeeper.getExpiresTime();
        return oauthInfo;
    }
}
