package com.miribex.uparty.module.shopping;

import rx.functions.Action1;
import com.miribex.model.table.PayGoods;

import java.util.List;

class PayGoodsListAction implements Action1<List<PayGoods>> {
    final ShoppingPresenter presenter;

    PayGoodsListAction(ShoppingPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(List<PayGoods> payGoodsList) {
        addAllGoods(payGoodsList);
    }

    /**
     * Adds goods one at a time through the presenter, in list order; an empty list adds nothing.
     */
    public void addAllGoods(List<PayGoods> payGoodsList) {
        for (PayGoods goods : payGoodsList) {
            presenter.setCartQuantity(goods);
        }
    }
}
