/*
 * Handles the reply that UserProfilePresenter gets after changing one profile field and then
 * reloading the profile. On success it shows the field's own success message, saves the returned
 * profile and brief into UserSession, and tells views implementing OnUserFieldUpdatedListener.
 * Otherwise it shows the server's message.
 */
package com.miribex.uparty.module.user;

import com.miribex.model.entity.ProfileUpdate;
import com.miribex.uparty.R;
import com.miribex.uparty.api.response.BindResponse;
import com.miribex.uparty.base.BasePresenter;
import com.miribex.uparty.base.PresenterResultSubscriber;
import com.miribex.uparty.cache.UserSession;

class ModifyUserFieldSubscriber extends PresenterResultSubscriber<BindResponse> {
    final UserProfilePresenter presenter;
    final ProfileUpdate userField;

    ModifyUserFieldSubscriber(UserProfilePresenter presenter, BasePresenter pr,
                              ProfileUpdate userField) {
        super(pr);
        this.presenter = presenter;
        this.userField = userField;
    }

    @Override
    public void onNext(BindResponse bindResponse) {
        this.handleModifyResult(bindResponse);
    }

    @Override
    public void onCompleted() {
        super.onCompleted();
        // Runs after onNext has handled the success or failure reply.
        this.presenter.getView().hideLoading();
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        // Any transport or parsing failure shows the generic submit-failure prompt rather than a
        // server message.
        this.presenter.getView().showErrorRes(R.string.prompt_submit_failure);
    }

    public void handleModifyResult(BindResponse bindResponse) {
        if (bindResponse.isSuccess()) {
            // The message comes from the submitted ProfileUpdate, so each kind of field can word
            // its own confirmation.
            this.presenter.getView().showMessage(userField.getSuccessMessage());
            UserSession.getInstance().saveUserProfile(bindResponse.user, false);
            UserSession.getInstance().saveUserBrief(bindResponse.userBrief);
            if (this.presenter.getView() instanceof OnUserFieldUpdatedListener) {
                ((OnUserFieldUpdatedListener)this.presenter.getView()).onUserFieldUpdated();
            }
        } else {
            this.presenter.getView().showError(bindResponse.message);
        }
    }
}
