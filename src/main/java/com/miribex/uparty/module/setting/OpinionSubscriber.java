/*
 * Handles the reply to a feedback submission. onNext casts the raw item to ApiResponse and passes
 * it on. Unsuccessful responses go to the inherited handleResult. Successful ones, while a view is
 * attached, hide loading and show the success prompt; a FeedbackView is also told that submission
 * finished.
 */
package com.miribex.uparty.module.setting;

import com.miribex.uparty.R;
import com.miribex.uparty.api.response.ApiResponse;
import com.miribex.uparty.base.BasePresenter;
import com.miribex.uparty.base.PresenterResultSubscriber;

class OpinionSubscriber extends PresenterResultSubscriber {
    OpinionSubscriber(OpinionPresenter presenter, BasePresenter basePresenter) {
        super(basePresenter);
        this.presenter = presenter;
    }

    final OpinionPresenter presenter;

    @Override
    public void onNext(Object apiResponse) {
        onOpinionSubmitted((ApiResponse) apiResponse);
    }

    /**
     * A refused opinion gets the base handling: loading hidden, the server's message shown.
     */
    public void onOpinionSubmitted(ApiResponse response) {
        if (!response.isSuccess()) {
            handleResult(presenter, response);
            return;
        }

        // This guard is reached only on success; the failure branch has already handed off to
        // handleResult.
        if (presenter.isViewDetached()) {
            return;
        }

        presenter.getView().hideLoading();
        presenter.getView().showSuccess(R.string.prompt_opinion_submit_success);

        // Views that are not FeedbackView get only the prompt.
        if (presenter.getView() instanceof FeedbackView) {
            ((FeedbackView) presenter.getView()).onSubmitSuccess();
        }
    }
}
