package com.miribex.uparty.module.shopping;

import rx.Observable;
import rx.Subscriber;
import com.miribex.model.table.PayGoods;
import com.miribex.uparty.cache.UserSession;

import java.util.List;

/**
 * Emits the current user's stored cart goods once per subscription, reading the database on the
 * thread that subscribes.
 */
class PayGoodsOnSubscribe implements Observable.OnSubscribe<List<PayGoods>> {
    final ShoppingPresenter presenter;

    PayGoodsOnSubscribe(ShoppingPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Subscriber<? super List<PayGoods>> subscriber) {
        subscribe(subscriber);
    }

    public void subscribe(Subscriber<? super List<PayGoods>> subscriber) {
        int userId = UserSession.getInstance().getUserId();
        subscriber.onNext(PayGoods.findByUserId(userId));
        subscriber.onCompleted();
    }
}
