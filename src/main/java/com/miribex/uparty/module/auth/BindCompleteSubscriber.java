/*
 * Ends the bindWechat chain on the main thread. Each emission is cast to BindResponse, and loading
 * is hidden when the stream completes.
 */
package com.miribex.uparty.module.auth;

import com.miribex.uparty.api.response.BindResponse;
import com.miribex.uparty.base.BasePresenter;
import com.miribex.uparty.base.PresenterResultSubscriber;
import com.miribex.uparty.cache.UserSession;
import com.miribex.uparty.event.ThirdpartyBindEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Final subscriber for bindWechat. Success posts completed, and failure shows the server
 * message.
 */
class BindCompleteSubscriber extends PresenterResultSubscriber {
    final AuthPresenter presenter;

    BindCompleteSubscriber(AuthPresenter presenter, BasePresenter basePresenter) {
        super(basePresenter);
        this.presenter = presenter;
    }

    @Override
    public void onCompleted() {
        super.onCompleted();
        // Loading is hidden after the base handling of completion. This class doesn't override
        // onError.
        this.presenter.getView().hideLoading();
    }

    @Override
    public void onNext(Object result) {
        // The cast works because CurrentUserFetchFunc emits the profile response from
        // getUserProfile.
        handleBindComplete((BindResponse) result);
    }

    /**
     * 绑定完成后发通知
     */
    public void handleBindComplete(BindResponse update) {
        if (update.isSuccess()) {
            // The bindings are saved before completed is posted, so the session holds them by the
            // time the event goes out.
            UserSession.getInstance().saveAccountBindings(update.accountBindings);
            EventBus.getDefault().post(ThirdpartyBindEvent.completed());
        } else {
            this.presenter.getView().showError(update.message);
        }
    }
}
