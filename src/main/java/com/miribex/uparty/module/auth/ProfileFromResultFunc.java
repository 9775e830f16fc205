/*
 * Turns a BindRequest result into a profile lookup. Only a non-null, successful result with a user
 * triggers getUserProfile, using the id from the result rather than from UserSession; every other
 * case emits one null.
 */
package com.miribex.uparty.module.auth;

import com.miribex.uparty.api.ServiceFactory;
import com.miribex.uparty.api.response.BindRequest;
import com.miribex.uparty.api.response.BindResponse;

import rx.Observable;
import rx.functions.Func1;

class ProfileFromResultFunc implements Func1<BindRequest, Observable<BindResponse>> {
    final AuthPresenter presenter;

    ProfileFromResultFunc(AuthPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public Observable<BindResponse> call(BindRequest bindRequest) {
        if (bindRequest != null && bindRequest.isSuccess() && bindRequest.user != null) {
            return ServiceFactory.getUserService().getUserProfile(bindRequest.user.userId);
        } else {
            return Observable.just(null);
        }
    }
}
