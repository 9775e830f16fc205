/*
 * Used as an RxJava function on a server response: call hands the response to handlePayResult,
 * which on success writes the goods into the current user's local cart table and refreshes the
 * cart count held in KtvRoomCache. The state it touches is the session's user id, the PayGoods
 * table and that cached count.
 */
package com.miribex.uparty.module.shopping;

import rx.Observable;
import rx.functions.Func1;

import com.miribex.model.table.PayGoods;
import com.miribex.uparty.api.response.ApiResponse;
import com.miribex.uparty.cache.KtvRoomCache;
import com.miribex.uparty.cache.UserSession;

/**
 * After the cart quantity is set, records the goods in the local cart table and passes the
 * response on unchanged.
 */
class CartQuantitySaveFunc implements Func1<ApiResponse, Observable<ApiResponse>> {
    final ShoppingPresenter presenter;
    final PayGoods goods;

    CartQuantitySaveFunc(ShoppingPresenter presenter, final PayGoods goods) {
        this.presenter = presenter;
        this.goods = goods;
    }

    @Override
    public Observable<ApiResponse> call(final ApiResponse response) {
        return handlePayResult(response);
    }

    /**
     * A failed response skips both local writes, but in both cases the same response object is
     * emitted as a one-item Observable, so the chain downstream still receives it.
     */
    public Observable<ApiResponse> handlePayResult(final ApiResponse result) {
        if (result.isSuccess()) {
            int userId = UserSession.getInstance().getUserId();
            PayGoods.upsert(userId, goods, true);
            // The total is read after the upsert, so the cached count includes the goods just
            // saved; swapping the two lines would cache the total from before the change.
            KtvRoomCache.getInstance().setCartGoodsCount(PayGoods.getTotalQuantity(userId));
        }
        return Observable.just(result);
    }
}
