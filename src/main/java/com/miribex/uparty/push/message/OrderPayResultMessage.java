/*
 * Carries an order payment result pushed under command 1002, parsed from the JSON key payload.
 * handlePayResult posts it on the default EventBus when a payload is present and does nothing
 * else.
 */
package com.miribex.uparty.push.message;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.miribex.uparty.event.OrderPayResultEvent;

import org.greenrobot.eventbus.EventBus;

public class OrderPayResultMessage {

    @Expose
    @SerializedName(value = "payload")
    public OrderPayResult payload;


    @Override
    public String toString() {
        return "OrderPayResultMessage{" +
                "orderPayResult=" + payload.toString() +
                '}';
    }

    public static void handlePayResult(OrderPayResultMessage orderPayResultMessage) {
        // A message without a payload is dropped and nothing is posted.
        if(orderPayResultMessage.payload!=null) {

            debug.log.Logger.info("发送订单支付结果:orderId="+orderPayResultMessage.payload.orderId);
            EventBus.getDefault().post(new OrderPayResultEvent(orderPayResultMessage.payload));


        }
    }


    /**
     * Gson-mapped payment outcome holding the order id, status code and transaction id.
     */
    public static class OrderPayResult {
        /**
         * Values expected in payStatus.
         */
        public static final int PAY_STATUS_UNPAID=0; //未支付
        public static final int PAY_STATUS_PAID=1;// 支付成功

        @Expose
        @SerializedName(value = "orderId")
        public long orderId;
        /**
         * If absent from the JSON, payStatus stays 0, which equals PAY_STATUS_UNPAID.
         */
        @Expose
        @SerializedName(value = "payStatus")
        public int payStatus;

        @Expose
        @SerializedName(value = "transactionId")
        public String transactionId;

        @Override
        public String toString() {
            return "OrderPayResult{" +
                    "orderId=" + orderId +
                    ", payStatus=" + payStatus +
                    ", transactionId='" + transactionId + '\'' +
                    '}';
        }

        /**
         * True only when payStatus is exactly 1; for example, 0 or an unexpected code such as 2
         * both give false.
         */
        public boolean isPaid(){
            return payStatus==PAY_STATUS_PAID;
        }
    }
}
