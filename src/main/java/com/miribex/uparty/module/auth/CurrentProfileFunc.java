/*
 * Loads the profile of whoever is in the session when the step runs. The Void input from
 * ModifyFieldFunc is ignored.
 */
package com.miribex.uparty.module.auth;

import com.miribex.uparty.api.ServiceFactory;
import com.miribex.uparty.api.response.BindResponse;
import com.miribex.uparty.cache.UserSession;

import rx.Observable;
import rx.functions.Func1;

class CurrentProfileFunc implements Func1<Void, Observable<BindResponse>> {
    final AuthPresenter presenter;

    CurrentProfileFunc(AuthPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public Observable<BindResponse> call(Void result) {
        return currentProfile(result);
    }

    /**
     * @return 资料
     */
    public Observable<BindResponse> currentProfile(Void result) {
        // The value -1 stands for no session user. For example, when the id is -1 the step emits
        // null, and LoginSubscriber shows a failure prompt.
        return UserSession.getInstance().getUserId() == -1 ? Observable.just(null) :
                ServiceFactory.getUserService().getUserProfile(UserSession.getInstance().getUserId());
    }
}
