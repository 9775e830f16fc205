package com.miribex.uparty.module.shopping;

import com.miribex.uparty.R;
import com.miribex.uparty.api.response.BillingListResponse;
import com.miribex.uparty.base.BasePresenter;
import com.miribex.uparty.base.PresenterResultSubscriber;
import com.miribex.uparty.module.shopping.view.ShoppingListView;

/**
 * Shows the billing records and their page on success, and a generic server error otherwise.
 */
class UserBillingsSubscriber extends PresenterResultSubscriber {
    final ShoppingPresenter presenter;

    UserBillingsSubscriber(ShoppingPresenter presenter, BasePresenter basePresenter) {
        super(basePresenter);
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object response) {
        handleQueryResponse((BillingListResponse) response);
    }

    @Override
    public void onCompleted() {
        // Completion hides loading again, so it also clears when the stream ends without emitting.
        super.onCompleted();
        presenter.getView().hideLoading();
    }

    public void handleQueryResponse(BillingListResponse response) {
        super.onNext(response);
        presenter.getView().hideLoading();
        if (response.isSuccess()) {
            if (presenter.getView() instanceof ShoppingListView) {
                ((ShoppingListView) presenter.getView()).showConsumeRecords(response.items, response.pageNumber);
            }
        } else {
            presenter.getView().showErrorRes(R.string.prompt_server_error);
        }
    }
}
