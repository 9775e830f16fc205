/*
 * Maps a bind result to a request for the bound account's profile, using the same checks as
 * BindResultProfileFunc.
 */
package com.miribex.uparty.module.auth;

import com.miribex.uparty.api.ServiceFactory;
import com.miribex.uparty.api.response.BindRequest;
import com.miribex.uparty.api.response.BindResponse;

import rx.Observable;
import rx.functions.Func1;

class TokenResultProfileFunc implements Func1<BindRequest, Observable<BindResponse>> {
    final AuthPresenter presenter;

    TokenResultProfileFunc(AuthPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public Observable<BindResponse> call(BindRequest result) {
        return fetchProfile(result);
    }

    /**
     * 绑定成功后，拉取用户最新的资料
     *
     * @param request 已绑定的账号和资料
     * @return 最新的资料
     */
    public Observable<BindResponse> fetchProfile(BindRequest request) {
        // For example, a failed bind emits null, and a successful bind for user 57 requests the
        // profile of user 57.
        return (null == request || !request.isSuccess() || null == request.user) ? Observable.just(null) :
                ServiceFactory.getUserService().getUserProfile(request.user.userId);
    }
}
