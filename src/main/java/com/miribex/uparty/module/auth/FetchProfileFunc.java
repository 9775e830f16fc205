/*
 * Reloads the session user's profile. The incoming response is ignored, so the step runs even when
 * SwitchUserFunc emitted null.
 */
package com.miribex.uparty.module.auth;

import com.miribex.uparty.api.ServiceFactory;
import com.miribex.uparty.api.response.BindResponse;
import com.miribex.uparty.cache.UserSession;

import rx.Observable;
import rx.functions.Func1;

class FetchProfileFunc implements Func1<BindResponse, Observable<BindResponse>> {
    final AuthPresenter presenter;

    FetchProfileFunc(AuthPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public Observable<BindResponse> call(BindResponse result) {
        return fetchProfile(result);
    }

    /**
     * 绑定成功后，拉取用户最新的资料
     *
     * @param update 已绑定的账号和资料
     * @return 最新的资料
     */
    public Observable<BindResponse> fetchProfile(BindResponse update) {
        // The id is read when the step runs, after SwitchUserFunc may have replaced the session
        // user.
        return ServiceFactory.getUserService().getUserProfile(UserSession.getInstance().getUserId());
    }
}
