/*
 * Ends the loginByQq chain on the main thread. Every emission is cast to BindResponse, and loading
 * is hidden on completion.
 */
package com.miribex.uparty.module.auth;

import com.miribex.uparty.R;
import com.miribex.uparty.api.response.BindResponse;
import com.miribex.uparty.base.BasePresenter;
import com.miribex.uparty.base.PresenterResultSubscriber;
import com.miribex.uparty.cache.UserSession;
import com.miribex.uparty.event.ThirdpartyBindEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Final subscriber for loginByQq. On success it caches the returned profile and brief, then
 * posts boundOk.
 */
class BindSubscriber extends PresenterResultSubscriber {
    final AuthPresenter presenter;

    BindSubscriber(AuthPresenter presenter, BasePresenter basePresenter) {
        super(basePresenter);
        this.presenter = presenter;
    }

    @Override
    public void onCompleted() {
        super.onCompleted();
        this.presenter.getView().hideLoading();
    }

    @Override
    public void onNext(Object result) {
        // A null item casts without error and reaches the null branch of handleProfile.
        handleProfile((BindResponse) result);
    }

    public void handleProfile(BindResponse result) {
        if (null == result) {
            // The same null outcome reads as a bind failure on an AuthView and as a login failure
            // on any other view.
            if (this.presenter.getView() instanceof AuthView) {
                this.presenter.getView().showErrorRes(R.string.prompt_bind_failure);
            } else {
                this.presenter.getView().showErrorRes(R.string.prompt_login_failure);
            }
        } else if (result.isSuccess()) {
            // Account bindings are not stored here, unlike LoginSubscriber.
            UserSession.getInstance().saveUserProfile(result.user, false);
            UserSession.getInstance().saveUserBrief(result.userBrief);
            EventBus.getDefault().post(ThirdpartyBindEvent.boundOk());
        } else {
            this.presenter.getView().showError(result.message);
        }
    }
}
