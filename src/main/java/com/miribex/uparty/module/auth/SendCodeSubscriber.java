/*
 * Reports the result of a dynamic password request to the view. Success shows a message and calls
 * onAuthCodeSent. A server failure or a stream error calls onCountDownStart, but only when the
 * view is a ProfileView.
 */
package com.miribex.uparty.module.auth;

import com.miribex.uparty.R;
import com.miribex.uparty.api.response.ApiResponse;
import com.miribex.uparty.base.BasePresenter;
import com.miribex.uparty.base.PresenterResultSubscriber;

class SendCodeSubscriber extends PresenterResultSubscriber {
    final LoginPresenter presenter;

    SendCodeSubscriber(LoginPresenter presenter, BasePresenter basePresenter) {
        super(basePresenter);
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object result) {
        handleSendCode((ApiResponse) result);
    }

    @Override
    public void onError(Throwable t) {
        // The base error handling runs first, then the view-specific callback.
        super.onError(t);
        if (this.presenter.getView() instanceof ProfileView) {
            ((ProfileView)this.presenter.getView()).onCountDownStart();
        }
    }

    public void handleSendCode(ApiResponse result) {
        // The base onNext runs before any message is shown.
        super.onNext(result);
        if (result.isSuccess()) {
            this.presenter.getView().showSuccess(R.string.prompt_send_dynamic_password_success);
            if (this.presenter.getView() instanceof ProfileView) {
                ((ProfileView) this.presenter.getView()).onAuthCodeSent();
            }
        } else {
            this.presenter.getView().showError(result.message);
            if (this.presenter.getView() instanceof ProfileView) {
                ((ProfileView)this.presenter.getView()).onCountDownStart();
            }
        }
    }
}
