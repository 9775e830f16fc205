package com.miribex.uparty.weibo;

import android.content.Context;

import com.sina.weibo.sdk.b.a_2;
import com.sina.weibo.sdk.b.b_2;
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

    /**
     * Each call builds a new auth info object from APP_KEY, REDIRECT_URL and SCOPE.
     */
    public static a_2 createAuthInfo(Context context){
        return new a_2(context, APP_KEY, REDIRECT_URL, SCOPE);
    }

    /**
     * Copies the four token fields into a fresh WxAccessToken. oathKeeper must not be null.
     */
    public static WxAccessToken toOauthInfo(b_2 oathKeeper){
        WxAccessToken oauthInfo = new WxAccessToken();

        oauthInfo.openId = oathKeeper.ʽ();
        oauthInfo.accessToken = oathKeeper.ʾ();
        oauthInfo.refreshToken = oathKeeper.ʿ();
        oauthInfo.expiresAt = oathKeeper.ˆ();
        return oauthInfo;
    }
}
