/*
 * Runs after the server answers an add-to-cart request. On success it writes the goods into the
 * user's local cart store, then updates the cached cart count. The response is passed on unchanged
 * as a one-item Observable, so a later subscriber still receives it.
 */
package com.miribex.uparty.module.shopping;

import com.miribex.model.table.PayGoods;
import com.miribex.uparty.api.response.ApiResponse;
import com.miribex.uparty.cache.KtvRoomCache;
import com.miribex.uparty.cache.UserSession;

class AddGoodsToCartMapper implements rx.functions.Func1 {
    final ShoppingPresenter presenter;
    final PayGoods goods;

    AddGoodsToCartMapper(ShoppingPresenter shoppingPresenter, PayGoods goods) {
        this.presenter = shoppingPresenter;
        this.goods = goods;
    }

    @Override
    public Object call(Object object) {
        // The raw Func1 signature takes Object, so the cast assumes the upstream emits
        // ApiResponse; any other type throws ClassCastException.
        return saveGoodsToLocalCart((ApiResponse) object);
    }

    public rx.Observable<ApiResponse> saveGoodsToLocalCart(ApiResponse response) {
        if (response.isSuccess()) {
            int userId = UserSession.getInstance().getUserId();
            // 更新到本地缓存
            PayGoods.upsert(userId, goods);
            // 更新内存缓存
            KtvRoomCache.getInstance().setCartGoodsCount(PayGoods.getTotalQuantity(userId));
        }
        // Failed responses skip both cache updates but are still emitted, so the subscriber
        // decides how to report them.
        return rx.Observable.just(response);
    }
}
