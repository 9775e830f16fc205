/*
 * Receives the add-to-cart response and passes it to the shared PresenterResultSubscriber
 * handling. On success it also posts an event carrying the goods on the default EventBus, so
 * subscribers elsewhere can react.
 */
package com.miribex.uparty.module.shopping;

import com.miribex.model.table.PayGoods;
import com.miribex.uparty.api.response.ApiResponse;
import com.miribex.uparty.base.BasePresenter;
import com.miribex.uparty.base.PresenterResultSubscriber;
import com.miribex.uparty.event.GoodsAddedToCartEvent;

class AddGoodsToCartObserver extends PresenterResultSubscriber {
    final ShoppingPresenter presenter;
    final PayGoods goods;

    AddGoodsToCartObserver(ShoppingPresenter shoppingPresenter, BasePresenter basePresenter, PayGoods goods) {
        super(basePresenter);
        this.presenter = shoppingPresenter;
        this.goods = goods;
    }

    @Override
    public void onNext(Object object) {
        onAddGoodsResult((ApiResponse) object);
    }

    public void onAddGoodsResult(ApiResponse response) {
        // The base handling runs first, for failed and successful responses alike, and only then
        // is the event posted.
        super.onNext(response);
        if (response.isSuccess()) {
            // 通知购物车商品数量增加
            org.greenrobot.eventbus.EventBus.getDefault().post(new GoodsAddedToCartEvent(this.goods));
        }
    }
}
