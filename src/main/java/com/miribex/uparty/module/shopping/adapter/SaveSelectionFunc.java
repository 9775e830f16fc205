/*
 * RxJava step that writes one cart item's selection for the current session user and passes the
 * same item downstream as a one-item Observable.
 */
package com.miribex.uparty.module.shopping.adapter;

import rx.Observable;
import rx.functions.Func1;

import com.miribex.model.table.PayGoods;
import com.miribex.uparty.cache.UserSession;

class SaveSelectionFunc implements Func1 {
    final ShoppingCartAdapter adapter;

    SaveSelectionFunc(ShoppingCartAdapter $adapter) {
        adapter = $adapter;
    }

    @Override
    public Object call(Object o) {
        // The raw Func1 receives an Object, so anything other than a PayGoods fails here with a
        // ClassCastException.
        return saveSelection((PayGoods) o);
    }

    public Observable<PayGoods> saveSelection(PayGoods goods) {
        PayGoods.upsert(UserSession.getInstance().getUserId(), goods, false);
        return Observable.just(goods);
    }
}
