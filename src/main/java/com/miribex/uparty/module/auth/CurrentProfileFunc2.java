/*
 * Ignores the incoming BindResponse and starts a fresh profile fetch. It uses the user id read
 * from UserSession at call time.
 */
package com.miribex.uparty.module.auth;

import com.miribex.uparty.api.ServiceFactory;
import com.miribex.uparty.api.response.BindResponse;
import com.miribex.uparty.cache.UserSession;

import rx.Observable;
import rx.functions.Func1;

class CurrentProfileFunc2 implements Func1<BindResponse, Observable<BindResponse>> {
    final AuthPresenter presenter;

    CurrentProfileFunc2(AuthPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public Observable<BindResponse> call(BindResponse bindResponse) {
        int userId = UserSession.getInstance().getUserId();
        // An id of -1 skips the request and emits a single null, so subscribers must accept a null
        // BindResponse.
        if (userId != -1) {
            return ServiceFactory.getUserService().getUserProfile(userId);
        } else {
            return Observable.just(null);
        }
    }
}
