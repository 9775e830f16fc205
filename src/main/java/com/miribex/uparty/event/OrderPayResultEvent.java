/*
 * Event that wraps the OrderPayResult nested in OrderPayResultMessage, so subscribers receive the
 * pushed payment outcome.
 */
package com.miribex.uparty.event;

import com.miribex.uparty.push.message.OrderPayResultMessage;

/**
 * 推送来的订单支付结果
 */
public class OrderPayResultEvent {

    public final OrderPayResultMessage.OrderPayResult result;

    public OrderPayResultEvent(OrderPayResultMessage.OrderPayResult result) {
        this.result = result;
    }
}
