/*
 * Reacts to a successful auth-code send by showing the send-success prompt on the presenter's
 * view. If that view is a MembershipView, it also calls onAuthCodeSent on it.
 */
package com.miribex.uparty.module.auth;

import com.miribex.uparty.R;
import com.miribex.uparty.api.response.ApiResponse;
import com.miribex.uparty.base.BasePresenter;
import com.miribex.uparty.base.PresenterResultSubscriber;
import com.miribex.uparty.module.user.MembershipView;

class MembershipCardAuthCodeSubscriber extends PresenterResultSubscriber<ApiResponse> {
    final LoginPresenter presenter;

    MembershipCardAuthCodeSubscriber(LoginPresenter presenter, BasePresenter loginPresenter) {
        super(loginPresenter);
        this.presenter = presenter;
    }

    @Override
    protected void onResult(ApiResponse response) {
        // Errors are left to PresenterResultSubscriber, because onError is not overridden here.
        super.onResult(response);
        presenter.getView().showSuccess(R.string.prompt_send_auth_code_success);
        if (presenter.getView() instanceof MembershipView) {
            ((MembershipView) presenter.getView()).onAuthCodeSent();
        }
    }
}
