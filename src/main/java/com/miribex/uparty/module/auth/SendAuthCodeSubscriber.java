/*
 * Reports an auth-code request to LoginPresenter's view. A successful ApiResponse shows a sent
 * prompt, a failed one shows the server message, and a stream error shows a generic failure
 * prompt. A MembershipView also gets onAuthCodeSent on success, or showError on either kind of
 * failure.
 */
package com.miribex.uparty.module.auth;

import com.miribex.uparty.R;
import com.miribex.uparty.api.response.ApiResponse;
import com.miribex.uparty.base.BasePresenter;
import com.miribex.uparty.base.PresenterResultSubscriber;
import com.miribex.uparty.module.user.MembershipView;

class SendAuthCodeSubscriber extends PresenterResultSubscriber {
    final LoginPresenter presenter;

    SendAuthCodeSubscriber(LoginPresenter presenter, BasePresenter basePresenter) {
        super(basePresenter);
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object o) {
        handleSendCodeResult((ApiResponse) o);
    }


    @Override
    public void onError(Throwable ex) {
        super.onError(ex);
        presenter.getView().showErrorRes(R.string.prompt_get_auth_code_failure);
        if (presenter.getView() instanceof MembershipView) {
            ((MembershipView) presenter.getView()).showError();
        }
    }

    public void handleSendCodeResult(ApiResponse apiResponse) {
        // The base class sees every result first. After that, the view is used without checking
        // whether it is still attached or whether the response is null.
        super.onNext(apiResponse);
        if (apiResponse.isSuccess()) {
            presenter.getView().showSuccess(R.string.prompt_send_auth_code_success);
            if (presenter.getView() instanceof MembershipView) {
                ((MembershipView) presenter.getView()).onAuthCodeSent();
            }
        } else {
            presenter.getView().showError(apiResponse.message);
            if (presenter.getView() instanceof MembershipView) {
                ((MembershipView) presenter.getView()).showError();
            }
        }
    }
}
