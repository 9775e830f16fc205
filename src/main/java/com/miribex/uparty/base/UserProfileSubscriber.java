/*
 * Receives the profile reply for loadUserProfile and hides the loading indicator. It stores the
 * user and account bindings in UserSession, passing on the caller's refresh flag.
 */
package com.miribex.uparty.base;

import com.miribex.uparty.api.response.BindResponse;
import com.miribex.uparty.cache.UserSession;

class UserProfileSubscriber extends PresenterResultSubscriber {

    final BasePresenter presenter;
    final boolean refreshCache;

    UserProfileSubscriber(BasePresenter presenter, BasePresenter presenter2, boolean refreshCache) {
        super(presenter2);
        this.presenter = presenter;
        this.refreshCache = refreshCache;
    }

    @Override
    public void onNext(Object response) {
        // The superclass is raw, so onNext receives Object and casts it to BindResponse.
        onUserProfile((BindResponse) response);
    }

    public void onUserProfile(BindResponse bind) {
        // Calls the superclass handler with the cast reply before the view and session are
        // updated.
        super.onNext(bind);
        presenter.getView().hideLoading();
        UserSession.getInstance().saveUserProfile(bind.user, refreshCache);
        UserSession.getInstance().saveAccountBindings(bind.accountBindings);
    }
}
