/*
 * Source of PayGoodsLoader.load: on subscription it emits the pay goods found for the current
 * session's user id once, then completes; subscribeOn in load runs this lookup on the io
 * scheduler.
 */
package com.miribex.uparty.module.shopping.cart;

import rx.Observable;
import rx.Subscriber;

import com.miribex.model.table.PayGoods;
import com.miribex.uparty.cache.UserSession;

import java.util.List;

class PayGoodsOnSubscribe implements Observable.OnSubscribe<List<PayGoods>> {
    final PayGoodsLoader loader;

    PayGoodsOnSubscribe(PayGoodsLoader loader) {
        this.loader = loader;
    }

    @Override
    public void call(Subscriber<? super List<PayGoods>> subscriber) {
        emitGoods(subscriber);
    }

    public void emitGoods(Subscriber<? super List<PayGoods>> subscriber) {
        subscriber.onNext(PayGoods.findByUserId(UserSession.getInstance().getUserId()));
        subscriber.onCompleted();
    }
}
