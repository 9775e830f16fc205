package com.miribex.uparty.module.shopping;

import com.miribex.uparty.api.response.GoodsListResponse;
import com.miribex.uparty.base.BasePresenter;
import com.miribex.uparty.base.PresenterResultSubscriber;
import com.miribex.uparty.module.shopping.view.GoodsSummaryView;

/**
 * Shows a goods summary from an extra response.
 */
class GoodsSummarySubscriber extends PresenterResultSubscriber {
    final ShoppingPresenter presenter;

    GoodsSummarySubscriber(ShoppingPresenter presenter, BasePresenter basePresenter) {
        super(basePresenter);
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object response) {
        handleResult((GoodsListResponse) response);
    }

    public void handleResult(GoodsListResponse response) {
        super.onNext(response);
        // Loading is hidden even when the view is not a summary view.
        presenter.getView().hideLoading();
        if (presenter.getView() instanceof GoodsSummaryView) {
            ((GoodsSummaryView) presenter.getView()).showGoodsSummary(response.items);
        }
    }
}
