package com.miribex.uparty.module.shopping;

import com.miribex.uparty.R;
import com.miribex.uparty.api.response.OrderListResponse;
import com.miribex.uparty.base.BasePresenter;
import com.miribex.uparty.base.PresenterResultSubscriber;
import com.miribex.uparty.module.shopping.view.ShoppingListView;

/**
 * Reacts only to failed actions; a success just hides loading.
 */
class RoomOrdersSubscriber extends PresenterResultSubscriber {
    final ShoppingPresenter presenter;

    RoomOrdersSubscriber(ShoppingPresenter presenter, BasePresenter basePresenter) {
        super(basePresenter);
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object response) {
        handleActionComplete((OrderListResponse) response);
    }

    public void handleActionComplete(OrderListResponse response) {
        super.onNext(response);
        presenter.getView().hideLoading();
        if (!response.isSuccess()) {
            // An empty cart arrives as a failed response and is shown as the empty-cart view
            // instead of an error.
            if (response.isCartEmpty()) {
                if (presenter.getView() instanceof ShoppingListView) {
                    ((ShoppingListView) presenter.getView()).showEmptyCart();
                }
            } else {
                presenter.getView().showErrorRes(R.string.prompt_server_error);
            }
        }
    }
}
