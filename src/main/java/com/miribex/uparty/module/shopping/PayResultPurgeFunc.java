package com.miribex.uparty.module.shopping;

import rx.Observable;
import rx.functions.Func1;
import com.miribex.model.entity.PaymentRequest;
import com.miribex.model.table.PayGoods;
import com.miribex.uparty.api.response.PrepayOrderResponse;
import com.miribex.uparty.cache.UserSession;

import java.util.List;

/**
 * Passes the pay response on unchanged after clearing bought goods from the local cart.
 */
class PayResultPurgeFunc implements Func1<PrepayOrderResponse, Observable<PrepayOrderResponse>> {
    final ShoppingPresenter presenter;
    final PaymentRequest order;
    final List goodsList;

    PayResultPurgeFunc(ShoppingPresenter presenter,
                       PaymentRequest order,
                       List goodsList) {
        this.presenter = presenter;
        this.order = order;
        this.goodsList = goodsList;
    }

    @Override
    public Observable<PrepayOrderResponse> call(PrepayOrderResponse response) {
        return clearPurchasedGoods(response);
    }

    public Observable<PrepayOrderResponse> clearPurchasedGoods(PrepayOrderResponse response) {
        if (response.isSuccess()) {
            // Only balance payments clear the cart here; other payments leave it, and the cached
            // cart count is not updated.
            if (order.isBalance()) {
                // 从购物车移除已购买的商品
                PayGoods.removeListFromCart(UserSession.getInstance().getUserId(), goodsList);
            }
        }
        return Observable.just(response);
    }
}
