/*
 * Clears paid goods from the local cart when the cached paying order matches the activity's order.
 * It then emits a single null so the chain continues, and it emits whether or not anything was
 * removed.
 */
package com.miribex.uparty.module.shopping;

import rx.Subscriber;

import com.miribex.model.table.PayGoods;
import com.miribex.model.entity.PayOrderParams;
import com.miribex.uparty.cache.KtvRoomCache;
import com.miribex.uparty.cache.UserSession;

class CartSyncOnSubscribe implements rx.Observable.OnSubscribe {
    final ShoppingCartActivity activity;

    CartSyncOnSubscribe(ShoppingCartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object object) {
        syncAddressAndCart((Subscriber) object);
    }

    public void syncAddressAndCart(Subscriber<? super Object> subscriber) {
        PayOrderParams params = KtvRoomCache.getInstance().getPayingOrderInfo();
        // getPayingOrderInfo is dereferenced directly, so it must not return null; when the ids
        // differ, cart and cached order stay as they are.
        if (params.payingOrderId == activity.orderId) {
            // 清空购物车中的缓存
            PayGoods.removeListFromCart(UserSession.getInstance().getUserId(), params.payGoodsList);
            // 清空本地缓存
            KtvRoomCache.getInstance().clearPayingOrderInfo();
        }
        // The null carries no data; it only signals downstream that the sync step is done.
        subscriber.onNext(null);
    }
}
