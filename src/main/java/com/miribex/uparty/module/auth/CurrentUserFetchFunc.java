package com.miribex.uparty.module.auth;

import com.miribex.uparty.api.ServiceFactory;
import com.miribex.uparty.api.response.BindResponse;
import com.miribex.uparty.cache.UserSession;

import rx.Observable;
import rx.functions.Func1;

/**
 * Final step of bindWechat. It re-reads the session user's profile after the avatar update so
 * the screen can refresh.
 */
class CurrentUserFetchFunc implements Func1<Void, Observable<BindResponse>> {
    final AuthPresenter presenter;

    CurrentUserFetchFunc(AuthPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public Observable<BindResponse> call(Void result) {
        return fetchCurrentProfile(result);
    }

    /**
     * 修改后的用户信息，用来更新本地的界面
     */
    public Observable<BindResponse> fetchCurrentProfile(Void result) {
        // Unlike CurrentProfileFunc, this requests the profile even when the session user id is
        // -1.
        return ServiceFactory.getUserService().getUserProfile(UserSession.getInstance().getUserId());
    }
}
