/*
 * Receives the goods-list results of a search, casts each one to GoodsListResponse and runs
 * handleGoodsEventAlt. The presenter's current view decides whether the list is shown.
 */
package com.miribex.uparty.module.shopping;

import com.miribex.uparty.api.response.GoodsListResponse;
import com.miribex.uparty.base.BasePresenter;
import com.miribex.uparty.base.PresenterResultSubscriber;
import com.miribex.uparty.module.shopping.view.GoodsListView;

/**
 * Same flow as DetailGoodsSubscriber: base handling first, then showGoodsList with the list and
 * page number on a GoodsListView.
 */
class SearchGoodsSubscriber extends PresenterResultSubscriber {
    final ShoppingPresenter presenter;

    SearchGoodsSubscriber(ShoppingPresenter presenter, final BasePresenter basePresenter) {
        super(basePresenter);
        this.presenter = presenter;
    }

    @Override
    public void onNext(final Object o) {
        // A value of any other type throws ClassCastException here, before the base handling runs.
        GoodsListResponse data = (GoodsListResponse) o;
        handleGoodsEventAlt(data);
    }

    public void handleGoodsEventAlt(final GoodsListResponse data) {
        // The base handling runs first, so it finishes before the view is updated and still runs
        // when display is skipped.
        super.onNext(data);
        // A null view, or one that is not a GoodsListView, skips display.
        if (presenter.getView() instanceof GoodsListView) {
            GoodsListView view = (GoodsListView) presenter.getView();
            view.showGoodsList(data.items, data.pageNumber);
        }
    }
}
