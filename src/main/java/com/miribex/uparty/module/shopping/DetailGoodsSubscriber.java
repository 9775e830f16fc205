/*
 * Handles one page of a goods-list result: onNext casts it to GoodsListResponse and passes it to
 * handleGoodsEvent. That method first runs the PresenterResultSubscriber base handling and then,
 * if the presenter's current view is a GoodsListView, shows the items with their page number.
 */
package com.miribex.uparty.module.shopping;

import com.miribex.uparty.api.response.GoodsListResponse;
import com.miribex.uparty.base.BasePresenter;
import com.miribex.uparty.base.PresenterResultSubscriber;
import com.miribex.uparty.module.shopping.view.GoodsListView;

class DetailGoodsSubscriber extends PresenterResultSubscriber {

    final ShoppingPresenter presenter;

    DetailGoodsSubscriber(ShoppingPresenter presenter, final BasePresenter basePresenter) {
        super(basePresenter);
        this.presenter = presenter;
    }

    @Override
    public void onNext(final Object o) {
        GoodsListResponse data = (GoodsListResponse) o;
        handleGoodsEvent(data);
    }

    public void handleGoodsEvent(final GoodsListResponse data) {
        super.onNext(data);
        // The instanceof test makes a null view, or a view of another type, skip display instead
        // of failing; getView() is read once for the test and again for the cast.
        if (presenter.getView() instanceof GoodsListView) {
            GoodsListView view = (GoodsListView) presenter.getView();
            view.showGoodsList(data.items, data.pageNumber);
        }
    }
}
