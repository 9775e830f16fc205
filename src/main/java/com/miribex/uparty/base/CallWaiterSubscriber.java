/*
 * Handles the reply to BasePresenter.callWaiter and picks the message by the type of the attached
 * view.
 */
package com.miribex.uparty.base;

import com.miribex.uparty.R;
import com.miribex.uparty.api.response.ApiResponse;
import com.miribex.uparty.module.shopping.view.ShoppingBaseView;
import com.miribex.uparty.module.song.view.GoodsSongView;

class CallWaiterSubscriber extends PresenterResultSubscriber<ApiResponse> {

    final BasePresenter presenter;

    /**
     * The first presenter is used to look up the view and the second goes to the
     * PresenterResultSubscriber superclass. BasePresenter passes the same instance as both.
     */
    CallWaiterSubscriber(BasePresenter presenter, BasePresenter presenter2) {
        super(presenter2);
        this.presenter = presenter;
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        // A ShoppingBaseView gets a message covering both reopening the box and calling the
        // waiter. Every other view gets the generic server error.
        if (presenter.getView() instanceof ShoppingBaseView) {
            presenter.getView().showErrorRes(R.string.prompt_reopen_box_and_call_waiter_failure);
        } else {
            presenter.getView().showErrorRes(R.string.prompt_server_error);
        }
    }

    @Override
    public void onNext(ApiResponse response) {
        super.onNext(response);
        // On a reply, a ShoppingBaseView is shown the reopen-box failure text through
        // showErrorRes. A GoodsSongView gets the change-room success text, and any other view gets
        // the plain call-waiter success.
        if (presenter.getView() instanceof ShoppingBaseView) {
            presenter.getView().showErrorRes(R.string.prompt_reopen_box_failure);
        } else if (presenter.getView() instanceof GoodsSongView) {
            presenter.getView().showSuccess(R.string.prompt_call_waiter_for_change_room_success);
        } else {
            presenter.getView().showSuccess(R.string.prompt_call_waiter_success);
        }
    }
}
