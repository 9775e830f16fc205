/*
 * Takes WeChat user info, such as the output of UserInfoFetchFunc. It caches that info in
 * UserSession and asks the server to bind its openId to the user id given at construction,
 * emitting the server's BindRequest.
 */
package com.miribex.uparty.module.auth;

import com.miribex.model.entity.ThirdPartyLogin;
import com.miribex.model.entity.WxUserInfo;
import com.miribex.uparty.api.ServiceFactory;
import com.miribex.uparty.api.response.BindRequest;
import com.miribex.uparty.cache.UserSession;

import rx.Observable;
import rx.functions.Func1;

/**
 * 第三方账户绑定
 */
class ThirdPartyBindFunc implements Func1<WxUserInfo, Observable<BindRequest>>{
    final AuthPresenter presenter;
    final int userId;

    ThirdPartyBindFunc(AuthPresenter presenter, int userId) {
        this.presenter = presenter;
        this.userId = userId;
    }

    @Override
    public Observable<BindRequest> call(WxUserInfo wxUser) {
        // With a null wxUser nothing is cached or sent, and call returns null rather than an
        // Observable.
        Observable<BindRequest> userProfile = null;
        if (wxUser != null) {
            UserSession.getInstance().saveWechatUser(wxUser);
            userProfile = ServiceFactory.getUserService()
                    .thirdpartyBind(ThirdPartyLogin.ofWechat(wxUser.openId, userId));
        }
        return userProfile;
    }
}
