/*
 * Handles a further page of category goods: onNext casts the result to GoodsListResponse and
 * passes it to handleCartEvent. That method runs the base PresenterResultSubscriber handling, then
 * calls showGoodsPage with the items and page number.
 */
package com.miribex.uparty.module.shopping;

import com.miribex.uparty.api.response.GoodsListResponse;
import com.miribex.uparty.base.BasePresenter;
import com.miribex.uparty.base.PresenterResultSubscriber;
import com.miribex.uparty.module.shopping.view.GoodsListView;
import com.miribex.uparty.module.shopping.view.ShoppingGoodsListView;

class MoreCategoryGoodsSubscriber extends PresenterResultSubscriber {

    final ShoppingPresenter presenter;

    MoreCategoryGoodsSubscriber(ShoppingPresenter presenter, final BasePresenter basePresenter) {
        super(basePresenter);
        this.presenter = presenter;
    }

    @Override
    public void onNext(final Object o) {
        GoodsListResponse data = (GoodsListResponse) o;
        handleCartEvent(data);
    }

    public void handleCartEvent(final GoodsListResponse data) {
        // The base handling runs first, so it still happens when the view check below skips
        // display.
        super.onNext(data);
        if (presenter.getView() instanceof GoodsListView) {
            // Only a GoodsListView reaches this line, and the cast also requires it to be a
            // ShoppingGoodsListView, since showGoodsPage is declared there.
            ShoppingGoodsListView view = (ShoppingGoodsListView) presenter.getView();
            view.showGoodsPage(data.items, data.pageNumber);
        }
    }
}
