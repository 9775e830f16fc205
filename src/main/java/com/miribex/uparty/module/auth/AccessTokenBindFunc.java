/*
 * Links WeChat user info to the current account in the WeChat login chain. It receives WeChat user
 * info from TokenInfoFunc, sends a bind request for that openId under the session user id, and
 * passes the bind result to BindResultProfileFunc.
 */
package com.miribex.uparty.module.auth;

import com.miribex.model.entity.ThirdPartyLogin;
import com.miribex.model.entity.WxUserInfo;
import com.miribex.uparty.api.ServiceFactory;
import com.miribex.uparty.api.response.BindRequest;
import com.miribex.uparty.cache.UserSession;

import rx.Observable;
import rx.functions.Func1;

class AccessTokenBindFunc implements Func1<WxUserInfo, Observable<BindRequest>> {
    final AuthPresenter presenter;

    AccessTokenBindFunc(AuthPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public Observable<BindRequest> call(WxUserInfo result) {
        return bindAccessToken(result);
    }

    public Observable<BindRequest> bindAccessToken(WxUserInfo user) {
        Observable<BindRequest> obs;
        if (null != user) {
            // The WeChat user is cached before the bind because SwitchUserFunc and ModifyFieldFunc
            // read it back through getWechatUser.
            UserSession.getInstance().saveWechatUser(user);
            int userId = UserSession.getInstance().getUserId();
            obs = ServiceFactory.getUserService().thirdpartyBind(ThirdPartyLogin.ofWechat(user.openId, userId));
        } else {
            // A null from TokenInfoFunc comes through as a null bind result, and
            // BindResultProfileFunc turns that into a null profile.
            obs = Observable.just(null);
        }
        return obs;
    }
}
