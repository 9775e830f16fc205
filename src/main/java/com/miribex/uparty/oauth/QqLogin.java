/*
 * Wraps the Tencent QQ SDK for sign-in. login starts authorization with the fixed app id and
 * scope. fetchUserInfo requests the user's profile with the token held by the Tencent instance.
 * restoreSession puts a saved QqToken's openid and access token back onto that instance. Results
 * reach the caller only through the supplied IUiListener.
 */
package com.miribex.uparty.oauth;

import android.app.Activity;

import com.tencent.connect.UserInfo;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.miribex.uparty.UPartyApplication;

public class QqLogin {

    public static final String APP_ID = "YOUR_QQ_APP_ID";
    public static final String SCOPE = "get_user_info,get_simple_userinfo";

    /**
     * 触发SSO授权
     */
    public static void login(Activity activity, IUiListener tencentCallback) {
        Tencent tencent = Tencent.createInstance(APP_ID, activity.getApplicationContext());
        tencent.login(activity, SCOPE, tencentCallback);
    }

    /**
     * 请求获取QQ用户信息
     */
    public static void fetchUserInfo(Activity activity, IUiListener listener) {
        Tencent tencent = Tencent.createInstance(APP_ID, activity.getApplicationContext());
        UserInfo userInfo = new UserInfo(activity.getApplicationContext(), tencent.getQQToken());
        userInfo.getUserInfo(listener);
    }

    /**
     * 重新使用保存的Qq授权信息
     */
    public static void restoreSession(QqToken qqToken) {
        Tencent tencent = Tencent.createInstance(APP_ID, UPartyApplication.getAppContext());
        // qqToken must be non-null. Its expiresIn string is passed on as stored.
        tencent.setOpenId(qqToken.openId);
        tencent.setAccessToken(qqToken.accessToken, qqToken.expiresIn);
    }
}
