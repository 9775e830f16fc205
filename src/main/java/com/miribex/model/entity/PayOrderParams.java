/*
 * Builds the JSON body for paying an order, with orderType telling which other fields matter:
 * TYPE_GOODS carries goodsId or a PayGoods list, and TYPE_ORDER carries just the paying order id.
 * Each static factory sets payingOrderId and balancePay plus its own fields, leaving the rest at
 * their defaults, and the is* checks read orderType back. No factory here sets TYPE_RECHARGE, so
 * isRecharge is true only when orderType is set to 3 by other means.
 */
package com.miribex.model.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.miribex.model.table.PayGoods;

import java.util.List;

public class PayOrderParams {
    @Expose @SerializedName(value = "payingOrderId")
    public long payingOrderId;

    /**
     * The Java field name differs from the JSON key isBalancePay; the SerializedName annotation
     * alone fixes what goes on the wire.
     */
    @Expose @SerializedName(value = "isBalancePay")
    public boolean balancePay;

    @Expose @SerializedName(value = "goodsId")
    public long goodsId;

    @Expose @SerializedName(value = "payGoodsList")
    public List<PayGoods> payGoodsList;

    @Expose @SerializedName(value = "orderType")
    public int orderType;

    public static final int TYPE_ORDER = 1;
    public static final int TYPE_GOODS = 2;
    public static final int TYPE_RECHARGE = 3;

    /**
     * The list is stored by reference, so later changes the caller makes to goodsList show up in
     * this object; goodsId stays 0.
     */
    public static PayOrderParams goodsListOrder(long payingOrderId, List<PayGoods> goodsList, boolean balancePay) {
        PayOrderParams params = new PayOrderParams();
        params.payingOrderId = payingOrderId;
        params.balancePay = balancePay;
        params.payGoodsList = goodsList;
        params.orderType = TYPE_GOODS;
        return params;
    }

    /**
     * Produces the same field values as goodsListOrder.
     */
    public static PayOrderParams goodsListPayment(long payingOrderId, List<PayGoods> goodsList, boolean balancePay) {
        PayOrderParams params = new PayOrderParams();
        params.payingOrderId = payingOrderId;
        params.balancePay = balancePay;
        params.payGoodsList = goodsList;
        params.orderType = TYPE_GOODS;
        return params;
    }

    /**
     * This single-goods form leaves payGoodsList null and sets goodsId, yet orderType is still
     * TYPE_GOODS, so isGoodsOrder cannot tell it apart from the list forms.
     */
    public static PayOrderParams goodsOrder(long payingOrderId, long goodsId, boolean balancePay) {
        PayOrderParams params = new PayOrderParams();
        params.payingOrderId = payingOrderId;
        params.balancePay = balancePay;
        params.goodsId = goodsId;
        params.orderType = TYPE_GOODS;
        return params;
    }

    /**
     * Neither goodsId nor payGoodsList is set, so besides orderType 1 only the order id and the
     * balance flag carry values.
     */
    public static PayOrderParams orderOnly(long payingOrderId, boolean balancePay) {
        PayOrderParams params = new PayOrderParams();
        params.payingOrderId = payingOrderId;
        params.balancePay = balancePay;
        params.orderType = TYPE_ORDER;
        return params;
    }


    public boolean isGoodsOrder() {
        return orderType == TYPE_GOODS;
    }

    public boolean isRecharge() {
        return orderType == TYPE_RECHARGE;
    }

    public boolean isSingleOrder() {
        return orderType == TYPE_ORDER;
    }
}
