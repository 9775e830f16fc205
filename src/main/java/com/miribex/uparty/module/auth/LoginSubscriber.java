/*
 * Ends the loginByWechat chain on the main thread. Each emission is cast to BindResponse, and
 * loading is hidden on completion.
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
 * Final subscriber for loginByWechat. It matches BindSubscriber except that success posts
 * completed rather than boundOk.
 */
class LoginSubscriber extends PresenterResultSubscriber {
    final AuthPresenter presenter;

    LoginSubscriber(AuthPresenter presenter, BasePresenter basePresenter) {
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
        handleProfile((BindResponse) result);
    }

    public void handleProfile(BindResponse result) {
        if (null == result) {
            // A null profile reads as a bind failure on an AuthView and as a login failure on any
            // other view.
            if (this.presenter.getView() instanceof AuthView) {
                this.presenter.getView().showErrorRes(R.string.prompt_bind_failure);
            } else {
                this.presenter.getView().showErrorRes(R.string.prompt_login_failure);
            }
        } else if (result.isSuccess()) {
            UserSession.getInstance().saveUserProfile(result.user, false);
            UserSession.getInstance().saveUserBrief(result.userBrief);
            // Account bindings are saved along with the profile and brief before completed is
            // posted.
            UserSession.getInstance().saveAccountBindings(result.accountBindings);
            EventBus.getDefault().post(ThirdpartyBindEvent.completed());
        } else {
            this.presenter.getView().showError(result.message);
        }
    }
}
