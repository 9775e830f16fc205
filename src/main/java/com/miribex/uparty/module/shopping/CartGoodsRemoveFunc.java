package com.miribex.uparty.module.shopping;

import rx.Observable;
import rx.functions.Func1;
import com.miribex.model.table.PayGoods;
import com.miribex.uparty.api.response.ApiResponse;
import com.miribex.uparty.cache.KtvRoomCache;
import com.miribex.uparty.cache.UserSession;

/**
 * Passes the response on unchanged; only on success does it drop the goods from the local cart and
 * refresh the cached count.
 */
class CartGoodsRemoveFunc implements Func1<ApiResponse, Observable<ApiResponse>> {
    final ShoppingPresenter presenter;
    final PayGoods goods;

    CartGoodsRemoveFunc(ShoppingPresenter presenter, PayGoods goods) {
        this.presenter = presenter;
        this.goods = goods;
    }

    @Override
    public Observable<ApiResponse> call(ApiResponse response) {
        return applyPayResult(response);
    }

    public Observable<ApiResponse> applyPayResult(ApiResponse response) {
        // On failure the local cart and the cached count are left as they were.
        if (response.isSuccess()) {
            int userId = UserSession.getInstance().getUserId();
            // 从购物车中移除
            PayGoods.removeFromCart(userId, goods.goodsId);
            // 更新购物车商品数量
            KtvRoomCache.getInstance().setCartGoodsCount(PayGoods.getTotalQuantity(userId));
        }
        return Observable.just(response);
    }
}
