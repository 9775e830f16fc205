/*
 * Consumes BindResponse results for LoginPresenter. Each result goes to the
 * PresenterResultSubscriber base first. Then, if the view is still attached and the result is
 * non-null, loading is hidden. A success caches the returned profile and account bindings; a
 * failure picks its message by response code.
 */
package com.miribex.uparty.module.auth;

import com.miribex.uparty.R;
import com.miribex.uparty.api.response.BindResponse;
import com.miribex.uparty.base.BasePresenter;
import com.miribex.uparty.base.PresenterResultSubscriber;
import com.miribex.uparty.cache.UserSession;
import com.miribex.uparty.module.user.MembershipView;

class BindAuthSubscriber extends PresenterResultSubscriber {
    final LoginPresenter presenter;

    BindAuthSubscriber(LoginPresenter presenter, BasePresenter basePresenter) {
        super(basePresenter);
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object o) {
        // The cast assumes the stream emits BindResponse; any other type throws ClassCastException
        // here.
        handleBindAuthResult((BindResponse) o);
    }

    public void handleBindAuthResult(BindResponse response) {
        // The base class gets the result before the detached and null check, so it runs even when
        // the view is gone.
        super.onNext(response);

        if (presenter.isViewDetached() || response == null) {
            return;
        }
        presenter.getView().hideLoading();

        if (response.isSuccess()) {
            if (response.user != null) {
                // 更新本地信息
                UserSession.getInstance().saveUserProfile(response.user, false);
                UserSession.getInstance().saveAccountBindings(response.accountBindings);
            }
            // The success prompt and onMobileBound apply only to a MembershipView. Other views just
            // get the cached profile.
            if (presenter.getView() instanceof MembershipView) {
                presenter.getView().showSuccess(R.string.prompt_bind_success);
                ((MembershipView)presenter.getView()).onMobileBound();
            }
        } else {
            // Code 4003 flags a MembershipView and shows the invalid-auth-code prompt; other views
            // get no message for 4003. Every other failure code shows the server's message text.
            if (response.code == 4003) {
                if (presenter.getView() instanceof MembershipView) {
                    ((MembershipView) presenter.getView()).showError();
                    presenter.getView().showErrorRes(R.string.prompt_invalid_auth_code);
                }
            } else {
                presenter.getView().showError(response.message);
            }
        }
    }
}
