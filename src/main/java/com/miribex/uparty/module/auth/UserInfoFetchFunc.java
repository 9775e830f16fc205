/*
 * Caches a WeChat token in UserSession, then requests the WeChat user info using its access token
 * and openId. The resulting WxUserInfo is the input type that ThirdPartyBindFunc takes.
 */
package com.miribex.uparty.module.auth;

import com.miribex.model.entity.WxUserInfo;
import com.miribex.uparty.api.ServiceFactory;
import com.miribex.uparty.api.response.WechatToken;
import com.miribex.uparty.cache.UserSession;

import rx.Observable;
import rx.functions.Func1;

class UserInfoFetchFunc implements Func1<WechatToken, Observable<WxUserInfo>>{
    final AuthPresenter presenter;

    UserInfoFetchFunc(AuthPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public Observable<WxUserInfo> call(WechatToken wechatToken) {
        // A null token skips both the caching and the request, and call returns null itself rather
        // than an Observable.
        Observable<WxUserInfo> userProfile = null;
        if (wechatToken != null) {
            UserSession.getInstance().saveWechatToken(wechatToken);
            userProfile = ServiceFactory.getWechatService()
                    .getUserInfo(wechatToken.accessToken, wechatToken.openId);
        }
        return userProfile;
    }
}
