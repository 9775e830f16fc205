/*
 * Receives one page of room billing records after RoomBillingsWrapFunc has prepared each order,
 * and updates the presenter's view on the main thread.
 */
package com.miribex.uparty.module.shopping;

import com.miribex.uparty.R;
import com.miribex.uparty.api.response.BillingListResponse;
import com.miribex.uparty.base.BasePresenter;
import com.miribex.uparty.base.PresenterResultSubscriber;
import com.miribex.uparty.module.shopping.view.ShoppingListView;

/**
 * On success shows the billing records with their page, otherwise a generic server error.
 */
class RoomBillingsSubscriber extends PresenterResultSubscriber {
    final ShoppingPresenter presenter;

    RoomBillingsSubscriber(ShoppingPresenter presenter, BasePresenter basePresenter) {
        super(basePresenter);
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object response) {
        // The cast assumes the stream carries BillingListResponse items.
        handleRefundResponse((BillingListResponse) response);
    }

    @Override
    public void onCompleted() {
        // Completion also hides loading, covering a stream that ends without emitting.
        super.onCompleted();
        presenter.getView().hideLoading();
    }

    public void handleRefundResponse(BillingListResponse response) {
        super.onNext(response);
        // Loading is hidden on both success and failure, and again in onCompleted, even when the
        // caller never showed it.
        presenter.getView().hideLoading();
        if (response.isSuccess()) {
            // A successful response shows nothing if the view is not a ShoppingListView.
            if (presenter.getView() instanceof ShoppingListView) {
                ((ShoppingListView) presenter.getView()).showConsumeRecords(response.items, response.pageNumber);
            }
        } else {
            presenter.getView().showErrorRes(R.string.prompt_server_error);
        }
    }
}
