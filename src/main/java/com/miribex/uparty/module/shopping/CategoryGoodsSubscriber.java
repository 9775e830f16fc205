package com.miribex.uparty.module.shopping;

import com.miribex.uparty.api.response.GoodsListResponse;
import com.miribex.uparty.base.ActionCallback;
import com.miribex.uparty.base.BasePresenter;
import com.miribex.uparty.base.PresenterResultSubscriber;
import com.miribex.uparty.module.shopping.view.GoodsListView;
import com.miribex.uparty.module.shopping.view.ShoppingGoodsListView;

/**
 * Shows a filtered goods list with its category id; on error, views with a callback are told the
 * action is done.
 */
class CategoryGoodsSubscriber extends PresenterResultSubscriber {
    final ShoppingPresenter presenter;

    CategoryGoodsSubscriber(ShoppingPresenter presenter, BasePresenter basePresenter) {
        super(basePresenter);
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object response) {
        handleFilterExtra((GoodsListResponse) response);
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        if (presenter.getView() instanceof ActionCallback) {
            ((ActionCallback) presenter.getView()).onDone();
        }
    }

    public void handleFilterExtra(GoodsListResponse response) {
        // Base handling runs first; loading is not hidden here.
        super.onNext(response);
        if (presenter.getView() instanceof GoodsListView) {
            ((ShoppingGoodsListView) presenter.getView()).showGoodsList(response.items, response.categoryId);
        }
    }
}
