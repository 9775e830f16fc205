/*
 * First step of the WeChat login chain. It caches the token and requests WeChat user info with its
 * access token and openId.
 */
package com.miribex.uparty.module.auth;

import com.miribex.model.entity.WxUserInfo;
import com.miribex.uparty.api.ServiceFactory;
import com.miribex.uparty.api.response.WechatToken;
import com.miribex.uparty.cache.UserSession;

import rx.Observable;
import rx.functions.Func1;

class TokenInfoFunc implements Func1<WechatToken, Observable<WxUserInfo>> {
    final AuthPresenter presenter;

    TokenInfoFunc(AuthPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public Observable<WxUserInfo> call(WechatToken result) {
        return fetchUserInfo(result);
    }

    public Observable<WxUserInfo> fetchUserInfo(WechatToken token) {
        Observable<WxUserInfo> obs;
        if (null != token) {
            // The token is cached before the user info request is sent.
            UserSession.getInstance().saveWechatToken(token);
            obs = ServiceFactory.getWechatService().getUserInfo(token.accessToken, token.openId);
        } else {
            // A null token yields a null user info, which AccessTokenBindFunc passes on as a null
            // bind result.
            obs = Observable.just(null);
        }
        return obs;
    }
}
