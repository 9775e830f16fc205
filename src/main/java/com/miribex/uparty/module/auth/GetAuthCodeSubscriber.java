/*
 * Subscriber for a user-profile response, reporting to whatever view the LoginPresenter currently
 * holds. An error shows the get-code failure prompt, and a result hides the loading indicator. If
 * the view is also a MembershipView, it gets the membership card on success, and showError both on
 * transport errors and on responses that go through handleResult.
 */
package com.miribex.uparty.module.auth;

import com.miribex.uparty.R;
import com.miribex.uparty.api.response.ApiResponse;
import com.miribex.uparty.api.response.UserProfileResponse;
import com.miribex.uparty.base.BasePresenter;
import com.miribex.uparty.base.PresenterResultSubscriber;
import com.miribex.uparty.module.user.MembershipView;

class GetAuthCodeSubscriber extends PresenterResultSubscriber<UserProfileResponse> {
    final LoginPresenter presenter;

    GetAuthCodeSubscriber(LoginPresenter presenter, BasePresenter loginPresenter) {
        super(loginPresenter);
        this.presenter = presenter;
    }

    @Override
    public void onError(Throwable e) {
        // The base class handles the error first, then the view-specific prompt follows.
        super.onError(e);
        presenter.getView().showErrorRes(R.string.prompt_get_auth_code_failure);
        if (presenter.getView() instanceof MembershipView)
            ((MembershipView) presenter.getView()).showError();
    }

    @Override
    protected void onResult(UserProfileResponse response) {
        super.onResult(response);
        presenter.getView().hideLoading();
        if (presenter.getView() instanceof MembershipView) {
            ((MembershipView) presenter.getView()).showMembershipCard(response.membershipCard);
        }
    }

    @Override
    protected void handleResult(BasePresenter basePresenter, ApiResponse apiResponse) {
        // This runs after the base class's own handling of the ApiResponse, so a membership view
        // also gets showError on top of it.
        super.handleResult(basePresenter, apiResponse);
        if (presenter.getView() instanceof MembershipView) {
            ((MembershipView) presenter.getView()).showError();
        }
    }
}
