/*
 * Delivers a loaded cart list to the presenter's view. After the base subscriber handling, it
 * hides the loading indicator if this request showed one, then shows the list when the view is a
 * PayGoodsView.
 */
package com.miribex.uparty.module.shopping;

import com.miribex.model.table.PayGoods;
import com.miribex.uparty.base.BasePresenter;
import com.miribex.uparty.base.PresenterResultSubscriber;
import com.miribex.uparty.module.shopping.view.PayGoodsView;

import java.util.List;

class CartListObserver extends PresenterResultSubscriber {
    final boolean showLoading;
    final ShoppingPresenter presenter;

    CartListObserver(ShoppingPresenter shoppingPresenter, BasePresenter basePresenter, boolean showLoading) {
        super(basePresenter);
        this.presenter = shoppingPresenter;
        this.showLoading = showLoading;
    }

    @Override
    public void onNext(Object object) {
        onCartListLoaded((List) object);
    }

    public void onCartListLoaded(List<PayGoods> payGoodsList) {
        super.onNext(payGoodsList);
        // Only requests built with showLoading set hide the indicator here; quiet refreshes leave
        // it alone.
        if (showLoading) {
            presenter.getView().hideLoading();
        }
        // Views of other types receive no list, though the base handling and indicator step have
        // already run.
        if (presenter.getView() instanceof PayGoodsView){
            ((PayGoodsView) presenter.getView()).showPayGoodsList(payGoodsList);
        }
    }
}
