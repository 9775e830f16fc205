package com.miribex.uparty.module.auth;

import com.miribex.uparty.api.ServiceFactory;
import com.miribex.uparty.api.response.BindResponse;
import com.miribex.uparty.cache.UserSession;

import rx.Observable;
import rx.functions.Func1;

/**
 * Ignores the bind result and reloads the profile of the session user.
 */
class ReloadProfileFunc implements Func1<BindResponse, Observable<BindResponse>> {
    final AuthPresenter presenter;

    ReloadProfileFunc(AuthPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public Observable<BindResponse> call(BindResponse result) {
        return reloadProfile(result);
    }

    /**
     * 重新获取用户资料
     *
     * @param update 已绑定的账号和资料
     */
    public Observable<BindResponse> reloadProfile(BindResponse update) {
        // Read at call time, not the userId captured when bindWechat built the chain.
        int userId = UserSession.getInstance().getUserId();
        return ServiceFactory.getUserService().getUserProfile(userId);
    }
}
