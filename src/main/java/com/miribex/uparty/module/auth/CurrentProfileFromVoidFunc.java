/*
 * Turns a Void emission into a profile fetch. The input is ignored, and the user id that
 * UserSession holds when call runs is passed unchecked to getUserProfile, so the next step
 * receives a BindResponse.
 */
package com.miribex.uparty.module.auth;

import com.miribex.uparty.api.ServiceFactory;
import com.miribex.uparty.api.response.BindResponse;
import com.miribex.uparty.cache.UserSession;

import rx.Observable;
import rx.functions.Func1;

class CurrentProfileFromVoidFunc implements Func1<Void, Observable<BindResponse>> {
    final AuthPresenter presenter;

    CurrentProfileFromVoidFunc(AuthPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public Observable<BindResponse> call(Void aVoid) {
        return ServiceFactory.getUserService().getUserProfile(UserSession.getInstance().getUserId());
    }
}
