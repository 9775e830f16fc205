/*
 * Used in flatMap after a field change. It ignores the Void value it receives and returns the
 * profile request for the user id given at construction, so the reload follows the change.
 */
package com.miribex.uparty.module.user;

import rx.Observable;
import rx.functions.Func1;

import com.miribex.uparty.api.ServiceFactory;
import com.miribex.uparty.api.response.BindResponse;

class UserProfileFetchFunc implements Func1<Void, Observable<BindResponse>> {
    final UserProfilePresenter presenter;
    final int userId;

    UserProfileFetchFunc(UserProfilePresenter presenter, int userId) {
        this.presenter = presenter;
        this.userId = userId;
    }

    @Override
    public Observable<BindResponse> call(Void aVoid) {
        return this.fetchUserProfile(aVoid);
    }

    public Observable<BindResponse> fetchUserProfile(Void ignored) {
        return ServiceFactory.getUserService().getUserProfile(userId);
    }
}
