/*
 * Handles the reply to a need-more-songs feedback request. A successful reply shows a success
 * prompt and notifies views implementing OnFeedbackSubmittedListener, while a failed one shows the
 * server's message. Completion hides the loading prompt that submitFeedback showed.
 */
package com.miribex.uparty.module.user;

import com.miribex.uparty.R;
import com.miribex.uparty.api.response.ApiResponse;
import com.miribex.uparty.base.BasePresenter;
import com.miribex.uparty.base.PresenterResultSubscriber;

class NeedMoreSongFeedbackSubscriber extends PresenterResultSubscriber<ApiResponse> {
    final UserProfilePresenter presenter;

    NeedMoreSongFeedbackSubscriber(UserProfilePresenter presenter, BasePresenter pr) {
        super(pr);
        this.presenter = presenter;
    }

    @Override
    public void onNext(ApiResponse apiResponse) {
        this.handleFeedbackResult(apiResponse);
    }

    @Override
    public void onCompleted() {
        super.onCompleted();
        this.presenter.getView().hideLoading();
    }

    public void handleFeedbackResult(ApiResponse apiResponse) {
        // The base class's onNext runs first, before this method inspects the reply.
        super.onNext(apiResponse);
        if (apiResponse.isSuccess()) {
            this.presenter.getView().showSuccess(R.string.prompt_need_more_song_feedback_success);
            if (this.presenter.getView() instanceof OnFeedbackSubmittedListener) {
                ((OnFeedbackSubmittedListener)this.presenter.getView()).onFeedbackSubmitted();
            }
        } else {
            this.presenter.getView().showError(apiResponse.message);
        }
    }
}
