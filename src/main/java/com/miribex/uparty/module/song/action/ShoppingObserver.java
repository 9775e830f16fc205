/*
 * Subscriber that passes a goods list response, its items and total, to a GoodsListView held by
 * the presenter.
 */
package com.miribex.uparty.module.song.action;

import com.miribex.uparty.api.response.GoodsListResponse;
import com.miribex.uparty.base.BasePresenter;
import com.miribex.uparty.base.PresenterResultSubscriber;
import com.miribex.uparty.module.shopping.view.GoodsListView;

class ShoppingObserver extends PresenterResultSubscriber {
    final SongPresenter presenter;

    ShoppingObserver(SongPresenter presenter, BasePresenter basePresenter) {
        super(basePresenter);
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object response) {
        showShoppingItems((GoodsListResponse) response);
    }

    //展示商品信息
    public void showShoppingItems(GoodsListResponse response) {
        // There is no isViewDetached check and no loading change here. The response must be
        // non-null, because items and total are read from it directly.
        if (presenter.getView() instanceof GoodsListView) {
            ((GoodsListView) presenter.getView()).showGoodsList(response.items, response.total);
        }
    }
}
