/*
 * Handles BindResponse results for AuthPresenter. A success carrying a user is cached in
 * UserSession and announced on EventBus as a bind success. A null or failed response shows a
 * failure prompt instead. Loading is hidden only when the stream completes, and only if the view
 * is still attached.
 */
package com.miribex.uparty.module.auth;

import com.miribex.uparty.R;
import com.miribex.uparty.api.response.BindResponse;
import com.miribex.uparty.base.BasePresenter;
import com.miribex.uparty.base.PresenterResultSubscriber;
import com.miribex.uparty.cache.UserSession;
import com.miribex.uparty.event.ThirdpartyBindEvent;

import org.greenrobot.eventbus.EventBus;

class BindErrorSubscriber extends PresenterResultSubscriber {
    final AuthPresenter presenter;

    BindErrorSubscriber(AuthPresenter presenter, BasePresenter basePresenter) {
        super(basePresenter);
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object returnValue) {
        handleBindResult((BindResponse) returnValue);
    }

    @Override
    public void onCompleted() {
        // Loading stays visible through onNext and is cleared here once the stream finishes.
        if(!presenter.isViewDetached()){
            presenter.getView().hideLoading();
        }
    }

    @Override
    public void onError(Throwable throwable) {
        super.onError(throwable);
    }

    public void handleBindResult(BindResponse bindResponse) {
        super.onNext(bindResponse);
        // A null result gets prompt_bind_failure. A non-null failure, or a success without a user,
        // gets bind_failure.
        if (bindResponse == null) {
            presenter.getView().showErrorRes(R.string.prompt_bind_failure);
        } else if (bindResponse.isSuccess() && bindResponse.user != null) {
            UserSession.getInstance().saveUserProfile(bindResponse.user, false);
            UserSession.getInstance().saveAccountBindings(bindResponse.accountBindings);
            // 发送绑定完成的消息
            EventBus.getDefault().post(ThirdpartyBindEvent.bindSuccess());
        } else {
            presenter.getView().showErrorRes(R.string.bind_failure);
        }
    }
}
