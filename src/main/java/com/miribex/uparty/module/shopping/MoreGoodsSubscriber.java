package com.miribex.uparty.module.shopping;

import com.miribex.uparty.api.response.GoodsListResponse;
import com.miribex.uparty.base.ActionCallback;
import com.miribex.uparty.base.BasePresenter;
import com.miribex.uparty.base.PresenterResultSubscriber;
import com.miribex.uparty.module.shopping.view.ShoppingGoodsListView;

/**
 * Shows a page of goods for a category; on error, views with a callback are told the action is
 * done.
 */
class MoreGoodsSubscriber extends PresenterResultSubscriber {
    final ShoppingPresenter presenter;

    MoreGoodsSubscriber(ShoppingPresenter presenter, BasePresenter basePresenter) {
        super(basePresenter);
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object response) {
        handleExtraInfo((GoodsListResponse) response);
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        if (presenter.getView() instanceof ActionCallback) {
            ((ActionCallback) presenter.getView()).onDone();
        }
    }

    /**
     * Loading is not hidden here, and on success no done callback is sent.
     */
    public void handleExtraInfo(GoodsListResponse response) {
        super.onNext(response);
        if (presenter.getView() instanceof ShoppingGoodsListView) {
            ((ShoppingGoodsListView) presenter.getView()).showGoodsPage(response.items, response.categoryId);
        }
    }
}
