/*
 * Receives order-list responses from the shopping presenter's request and reports them on the
 * presenter's view. onNext hands each response to handleActionResult, which hides loading for
 * every response, and onCompleted hides it once more when the stream ends.
 */
package com.miribex.uparty.module.shopping;

import com.miribex.uparty.R;
import com.miribex.uparty.api.response.OrderListResponse;
import com.miribex.uparty.base.BasePresenter;
import com.miribex.uparty.base.PresenterResultSubscriber;
import com.miribex.uparty.module.shopping.view.ShoppingListView;

/**
 * Hides loading, and shows a generic server error when the action fails.
 */
class UserOrdersSubscriber extends PresenterResultSubscriber {
    final ShoppingPresenter presenter;

    UserOrdersSubscriber(ShoppingPresenter presenter, BasePresenter basePresenter) {
        super(basePresenter);
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object response) {
        // The cast expects an OrderListResponse; any other emitted type throws ClassCastException
        // here.
        handleActionResult((OrderListResponse) response);
    }

    @Override
    public void onCompleted() {
        // Completion also hides loading, so it clears even when no response arrived.
        super.onCompleted();
        presenter.getView().hideLoading();
    }

    public void handleActionResult(OrderListResponse response) {
        // The base subscriber receives the response before any view update is made.
        super.onNext(response);
        presenter.getView().hideLoading();
        if (response.isSuccess()) {
            if (presenter.getView() instanceof ShoppingListView) {
            }
        } else {
            presenter.getView().showErrorRes(R.string.prompt_server_error);
        }
    }
}
