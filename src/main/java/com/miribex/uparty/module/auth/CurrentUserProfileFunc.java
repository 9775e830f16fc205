/*
 * Replaces an incoming BindResponse with a new profile fetch for the user id that UserSession
 * holds when call runs. The input is never read, and the id is passed on with no check for -1.
 */
package com.miribex.uparty.module.auth;

import com.miribex.uparty.api.ServiceFactory;
import com.miribex.uparty.api.response.BindResponse;
import com.miribex.uparty.cache.UserSession;

import rx.Observable;
import rx.functions.Func1;

class CurrentUserProfileFunc implements Func1<BindResponse, Observable<BindResponse>>{
    final AuthPresenter presenter;

    CurrentUserProfileFunc(AuthPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public Observable<BindResponse> call(BindResponse bindResponse) {
        int userId = UserSession.getInstance().getUserId();
        return ServiceFactory.getUserService().getUserProfile(userId);
    }
}
