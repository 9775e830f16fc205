/*
 * Discards the incoming BindResponse and fetches the profile of the user id in UserSession, unless
 * that id is -1. With -1 it emits one null instead.
 */
package com.miribex.uparty.module.auth;

import com.miribex.uparty.api.ServiceFactory;
import com.miribex.uparty.api.response.BindResponse;
import com.miribex.uparty.cache.UserSession;

import rx.Observable;
import rx.functions.Func1;

class UserProfileIfLoggedInFunc implements Func1<BindResponse, Observable<BindResponse>>{
    final AuthPresenter presenter;

    UserProfileIfLoggedInFunc(AuthPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public Observable<BindResponse> call(BindResponse bindResponse) {
        int userId = UserSession.getInstance().getUserId();
        if (userId != -1) {
            // The id is read from UserSession a second time here rather than reusing the local
            // userId.
            return ServiceFactory.getUserService().getUserProfile(UserSession.getInstance().getUserId());
        } else {
            return Observable.just(null);
        }
    }
}
