/*
 * Passes the goods categories from a server response to the presenter's view when that view is a
 * ShoppingGoodsListView. The base onNext is never called here, and the result is dropped if the
 * view has already been detached.
 */
package com.miribex.uparty.module.shopping;

import com.miribex.uparty.api.response.GoodsCategoriesResponse;
import com.miribex.uparty.base.BasePresenter;
import com.miribex.uparty.base.PresenterResultSubscriber;
import com.miribex.uparty.module.shopping.view.ShoppingGoodsListView;

class GoodsCategoryObserver extends PresenterResultSubscriber {
    final ShoppingPresenter presenter;

    GoodsCategoryObserver(ShoppingPresenter shoppingPresenter, BasePresenter basePresenter) {
        super(basePresenter);
        this.presenter = shoppingPresenter;
    }

    @Override
    public void onNext(Object response) {
        onCategoriesLoaded((GoodsCategoriesResponse) response);
    }

    public void onCategoriesLoaded(GoodsCategoriesResponse orderEntitiesResponse) {
        // A response arriving after detach returns here, before getView is touched.
        if (presenter.isViewDetached()) {
            return;
        }
        if (presenter.getView() instanceof ShoppingGoodsListView){
            ((ShoppingGoodsListView) presenter.getView()).showGoodsCategories(orderEntitiesResponse.list);
        }
    }
}
