/*
 * Handles a third-party bind result for AuthPresenter. A success carrying a user refreshes the
 * cached profile and account bindings in UserSession and posts a bind-success event on EventBus.
 * Any other result shows an error prompt. When the view is still attached, onCompleted hides
 * loading.
 */
package com.miribex.uparty.module.auth;

import com.miribex.uparty.R;
import com.miribex.uparty.api.response.BindResponse;
import com.miribex.uparty.base.BasePresenter;
import com.miribex.uparty.base.PresenterResultSubscriber;
import com.miribex.uparty.cache.UserSession;
import com.miribex.uparty.event.ThirdpartyBindEvent;

import org.greenrobot.eventbus.EventBus;

class BindResultSubscriber extends PresenterResultSubscriber {
    final AuthPresenter presenter;

    BindResultSubscriber(AuthPresenter presenter, BasePresenter basePresenter) {
        super(basePresenter);
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object returnValue) {
        handleBindResult((BindResponse) returnValue);
    }

    @Override
    public void onCompleted() {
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

        // For a null result the prompt depends on the view type: an AuthView gets the bind-failure
        // text, and any other view gets the login-failure text.
        if (bindResponse == null) {
            if(presenter.getView() instanceof AuthView){
                presenter.getView().showErrorRes(R.string.prompt_bind_failure);
            }else{
                presenter.getView().showErrorRes(R.string.prompt_login_failure);
            }
        } else if (bindResponse.isSuccess() && bindResponse.user != null) {
            UserSession.getInstance().saveUserProfile(bindResponse.user, false);
            UserSession.getInstance().saveAccountBindings(bindResponse.accountBindings);
            // 发送绑定完成的消息
            EventBus.getDefault().post(ThirdpartyBindEvent.bindSuccess());
        } else {
            // Reached by a failed response, and also by a success whose user is null; both get the
            // generic bind_failure prompt.
            presenter.getView().showErrorRes(R.string.bind_failure);
        }
    }
}
