/*
 * Last step of PayGoodsLoader.load: receives the emitted list on the main thread and stores it as
 * the loader's goodsList, replacing any list held.
 */
package com.miribex.uparty.module.shopping.cart;

import rx.functions.Action1;

import com.miribex.model.table.PayGoods;

import java.util.List;

class PayGoodsAssigner implements Action1<List<PayGoods>> {
    final PayGoodsLoader loader;

    PayGoodsAssigner(PayGoodsLoader loader) {
        this.loader = loader;
    }

    @Override
    public void call(List<PayGoods> goodsList) {
        setGoodsList(goodsList);
    }

    public void setGoodsList(List<PayGoods> goodsList) {
        loader.goodsList = goodsList;
    }
}
