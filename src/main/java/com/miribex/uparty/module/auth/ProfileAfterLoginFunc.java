/*
 * Follows a step that returns a BindRequest. When that result succeeded and names a user, the
 * profile for that user's id is fetched. A null, failed or userless result emits a single null,
 * which later steps must tolerate.
 */
package com.miribex.uparty.module.auth;

import com.miribex.uparty.api.ServiceFactory;
import com.miribex.uparty.api.response.BindRequest;
import com.miribex.uparty.api.response.BindResponse;

import rx.Observable;
import rx.functions.Func1;

class ProfileAfterLoginFunc implements Func1<BindRequest, Observable<BindResponse>> {
    final AuthPresenter presenter;

    ProfileAfterLoginFunc(AuthPresenter presenter) {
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
