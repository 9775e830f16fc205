/*
 * Turns a bind result into a request for the bound account's profile. The id comes from the bind
 * response, not from the session, so it may name a different account than the one logged in.
 */
package com.miribex.uparty.module.auth;

import com.miribex.uparty.api.ServiceFactory;
import com.miribex.uparty.api.response.BindRequest;
import com.miribex.uparty.api.response.BindResponse;

import rx.Observable;
import rx.functions.Func1;

class BindResultProfileFunc implements Func1<BindRequest, Observable<BindResponse>> {
    final AuthPresenter presenter;

    BindResultProfileFunc(AuthPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * 绑定成功后，拉取用户资料
     */
    @Override
    public Observable<BindResponse> call(BindRequest result) {
        return fetchProfile(result);
    }

    /**
     * 绑定成功后，拉取用户最新的资料
     *
     * @param resp 已绑定的账号和资料
     * @return 最新的资料
     */
    public Observable<BindResponse> fetchProfile(BindRequest resp) {
        // A null, failed or user-less bind yields a null item rather than an error, so the chain
        // keeps going. For example, a successful bind for user 57 requests the profile of user 57.
        return (null == resp || !resp.isSuccess() || null == resp.user) ? Observable.just(null) :
                ServiceFactory.getUserService().getUserProfile(resp.user.userId);
    }
}
