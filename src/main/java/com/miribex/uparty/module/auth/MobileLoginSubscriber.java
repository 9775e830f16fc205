/*
 * Final subscriber of a bind or login chain that emits BindResponse values. It updates the user
 * session and then tells the current view, which may be a MembershipView, a ProfileView or both,
 * with a message chosen by view type and response code.
 */
package com.miribex.uparty.module.auth;

import com.miribex.uparty.R;
import com.miribex.uparty.api.response.BindResponse;
import com.miribex.uparty.base.BasePresenter;
import com.miribex.uparty.base.PresenterResultSubscriber;
import com.miribex.uparty.module.user.MembershipView;
import com.miribex.uparty.cache.UserSession;

class MobileLoginSubscriber extends PresenterResultSubscriber {
    final LoginPresenter presenter;

    MobileLoginSubscriber(LoginPresenter presenter, BasePresenter loginPresenter) {
        super(loginPresenter);
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object t) {
        // The subscriber is raw, so onNext receives Object. Any value other than a BindResponse
        // would throw ClassCastException.
        handleBindResult((BindResponse) t);
    }

    public void handleBindResult(BindResponse bindResponse) {
        // Skips all UI work once the view is detached. A null response returns here too, before
        // the loading indicator is hidden.
        if (presenter.isViewDetached() || bindResponse == null)
            return;

        presenter.getView().hideLoading();
        if (bindResponse.isSuccess()) {
            // A success with no user body leaves the session unchanged but still notifies the
            // views.
            if (bindResponse.user != null) {
                UserSession.getInstance().saveUserProfile(bindResponse.user, false);
                UserSession.getInstance().saveAccountBindings(bindResponse.accountBindings);
            }
            // The two instanceof checks are independent, so a view that implements both interfaces
            // gets both callbacks.
            if (presenter.getView() instanceof MembershipView) {
                presenter.getView().showSuccess(R.string.prompt_bind_success);
                ((MembershipView) presenter.getView()).onMobileBound();
            }
            if (presenter.getView() instanceof ProfileView)
                ((ProfileView) presenter.getView()).onBindSuccess();
        } else {
            // 验证码无效
            if (bindResponse.code == 4003) {
                // A view that is neither a MembershipView nor a ProfileView shows no message for
                // this code.
                if (presenter.getView() instanceof MembershipView)
                    presenter.getView().showErrorRes(R.string.prompt_invalid_auth_code);
                if (presenter.getView() instanceof ProfileView)
                    presenter.getView().showErrorRes(R.string.prompt_invalid_dynamic_password);
            } else {
                // Any other failure code shows the server's message unchanged.
                presenter.getView().showError(bindResponse.message);
            }
        }
    }
}
