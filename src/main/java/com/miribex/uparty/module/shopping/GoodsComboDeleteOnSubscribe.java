/*
 * An Observable.OnSubscribe for the combo detail screen: each subscription runs deleteGoods.
 * deleteGoods compares the paying-order info cached in KtvRoomCache with the activity's orderId2.
 * On a match it removes that order's goods from the current user's local cart and clears the
 * cached info.
 */
package com.miribex.uparty.module.shopping;

import rx.Observable;
import rx.Subscriber;

import com.miribex.model.entity.PayOrderParams;
import com.miribex.model.table.PayGoods;
import com.miribex.uparty.cache.KtvRoomCache;
import com.miribex.uparty.cache.UserSession;

import debug.log.Logger;

class GoodsComboDeleteOnSubscribe implements Observable.OnSubscribe {
    final GoodsComboDetailActivity activity;

    GoodsComboDeleteOnSubscribe(final GoodsComboDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(final Object o) {
        deleteGoods((Subscriber) o);
    }

    // Removes the goods of the order being paid from the cart when it is this activity's order
    public void deleteGoods(final Subscriber<? super Object> subscriber) {
        PayOrderParams params = KtvRoomCache.getInstance().getPayingOrderInfo();
        // A null cache entry, or one for a different order, leaves both the cart table and the
        // cache untouched.
        if (params != null && params.payingOrderId == activity.orderId2) {
            Logger.debug("删除订单商品......");
            int userId = UserSession.getInstance().getUserId();
            PayGoods.removeFromCart(userId, params.goodsId);
            // The cached info is cleared only after the cart removal, so a second subscription for
            // the same order finds nothing to remove.
            KtvRoomCache.getInstance().clearPayingOrderInfo();
        }
        // onNext(null) is emitted whether or not anything was removed, so the chain continues in
        // both cases; onCompleted is not called here.
        subscriber.onNext(null);
    }
}
