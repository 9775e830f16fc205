package com.miribex.uparty.module.shopping;

import com.miribex.uparty.api.response.GoodsListResponse;
import com.miribex.uparty.base.BasePresenter;
import com.miribex.uparty.base.PresenterResultSubscriber;
import com.miribex.uparty.module.shopping.view.ShoppingGoodsListView;

/**
 * Shows a goods list with its category id; loading is not hidden here, and errors get only the
 * base handling.
 */
class HotGoodsSubscriber extends PresenterResultSubscriber {
    final ShoppingPresenter presenter;

    HotGoodsSubscriber(ShoppingPresenter presenter, BasePresenter basePresenter) {
        super(basePresenter);
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object response) {
        handleExtra((GoodsListResponse) response);
    }

    public void handleExtra(GoodsListResponse response) {
        super.onNext(response);
        if (presenter.getView() instanceof ShoppingGoodsListView) {
            ((ShoppingGoodsListView) presenter.getView()).showGoodsList(response.items, response.categoryId);
        }
    }
}
