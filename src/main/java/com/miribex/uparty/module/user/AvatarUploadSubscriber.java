/*
 * Receives the avatar upload reply for UserProfilePresenter on the main thread. If the view is
 * still attached, it hides the loading prompt. On success it stores the new brief and avatar in
 * the shared UserSession and notifies views that implement OnAvatarUploadedListener; otherwise it
 * shows a submit-failure error.
 */
package com.miribex.uparty.module.user;

import com.miribex.uparty.R;
import com.miribex.uparty.api.response.UserModifyResult;
import com.miribex.uparty.base.BasePresenter;
import com.miribex.uparty.base.PresenterResultSubscriber;
import com.miribex.uparty.cache.UserSession;

class AvatarUploadSubscriber extends PresenterResultSubscriber<UserModifyResult> {
    final UserProfilePresenter presenter;

    AvatarUploadSubscriber(UserProfilePresenter presenter, BasePresenter pr) {
        super(pr);
        this.presenter = presenter;
    }

    @Override
    public void onNext(UserModifyResult userModifyResult) {
        this.handleAvatarResult(userModifyResult);
    }

    public void handleAvatarResult(UserModifyResult userModifyResult) {
        // Once the view has detached, nothing is done, so no view calls happen after it goes away.
        if(!presenter.isViewDetached()){
            presenter.getView().hideLoading();
            if (userModifyResult.isSuccess()) {
                // The brief and the new avatar's address are stored.
                UserSession.getInstance().updateUserBrief(userModifyResult.brief);
                UserSession.getInstance().setUserAvatar(userModifyResult.avatarUrl);
                if (presenter.getView() instanceof OnAvatarUploadedListener) {
                    ((OnAvatarUploadedListener) presenter.getView()).onAvatarUploaded();
                }
            } else {
                presenter.getView().showErrorRes(R.string.prompt_submit_failure);
            }
        }
    }
}
