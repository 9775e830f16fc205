/*
 * Event carrying the PayGoods item that was added, for subscribers to read.
 */
package com.miribex.uparty.event;

import com.miribex.model.table.PayGoods;

/**
 * 商品已加入购物车
 */
public class GoodsAddedToCartEvent {

    public final PayGoods goods;

    public GoodsAddedToCartEvent(PayGoods goods) {
        this.goods = goods;
    }
}
