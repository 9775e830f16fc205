/*
 * Subscriber that turns a QQ bind response into session updates and prompts on the presenter's
 * view. onNext casts each item to BindResponse. A null response shows the bind-failure text. A
 * success saves the profile and bindings and posts qqBindSuccess. A failure shows the server's
 * message. Loading is hidden only in onCompleted.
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
 * Unlike the other bind subscribers, this one does not call super.onNext. On failure it shows the
 * server's own message, not a fixed string.
 */
class QqBindSubscriber extends PresenterResultSubscriber {
    final AuthPresenter presenter;

    QqBindSubscriber(AuthPresenter presenter, BasePresenter basePresenter) {
        super(basePresenter);
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object returnValue) {
        // The cast throws ClassCastException if the stream emits anything other than a
        // BindResponse or null.
        handleBindResult((BindResponse) returnValue);
    }

    @Override
    public void onCompleted() {
        super.onCompleted();
        // Runs after the base completion handling. Rx does not call onCompleted after an error, so
        // this line is not reached on that path.
        presenter.getView().hideLoading();
    }

    public void handleBindResult(BindResponse bindResponse) {
        if (bindResponse == null) {
            presenter.getView().showErrorRes(R.string.prompt_bind_failure);
        } else if (bindResponse.isSuccess()) {
            UserSession.getInstance().saveUserProfile(bindResponse.user, false);
            UserSession.getInstance().saveAccountBindings(bindResponse.accountBindings);
            // 发送绑定完成的消息
            EventBus.getDefault().post(ThirdpartyBindEvent.qqBindSuccess());
        } else {
            presenter.getView().showError(bindResponse.message);
        }
    }
}
