/*
 * Requests the profile of the user named in a response.
 */
package com.miribex.uparty.module.auth;

import com.miribex.uparty.api.ServiceFactory;
import com.miribex.uparty.api.response.BindResponse;

import rx.Observable;
import rx.functions.Func1;

class UserProfileFunc implements Func1<BindResponse, Observable<BindResponse>> {
    final AuthPresenter presenter;

    UserProfileFunc(AuthPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public Observable<BindResponse> call(BindResponse result) {
        return fetchProfile(result);
    }

    /**
     * A null response emits null. Unlike BindResultProfileFunc, this step doesn't check isSuccess.
     */
    public Observable<BindResponse> fetchProfile(BindResponse update) {
        // 绑定完成后业务处理
        return (null == update) ? Observable.just(null) :
                ServiceFactory.getUserService().getUserProfile(update.user.userId);
    }
}
