/*
 * Middle step of PayGoodsLoader.load, run through flatMap: it sums the quantity of each goods in
 * the list, writes the sum as the cart goods count in KtvRoomCache, and re-emits the same list.
 */
package com.miribex.uparty.module.shopping.cart;

import rx.Observable;
import rx.functions.Func1;

import com.miribex.model.table.PayGoods;
import com.miribex.uparty.cache.KtvRoomCache;

import java.util.List;

class PayGoodsCountMapper implements Func1<List<PayGoods>, Observable<List<PayGoods>>> {
    final PayGoodsLoader loader;

    PayGoodsCountMapper(PayGoodsLoader loader) {
        this.loader = loader;
    }

    @Override
    public Observable<List<PayGoods>> call(List<PayGoods> goodsList) {
        return countGoods(goodsList);
    }

    // stores the total quantity, then passes the list on unchanged
    public Observable<List<PayGoods>> countGoods(List<PayGoods> goodsList) {
        // An empty list stores a count of 0.
        int count = 0;
        for (PayGoods goods : goodsList) {
            count += goods.quantity;
        }
        KtvRoomCache.getInstance().setCartGoodsCount(count);
        return Observable.just(goodsList);
    }
}
