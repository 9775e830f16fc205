/*
 * Completion handler that hides the activity's loading indicator and opens the delivery info
 * screen for its current orderId; the emitted value is ignored.
 */
package com.miribex.uparty.module.shopping;

class CartDeliveryInfoAction implements rx.functions.Action1<Object> {
    final ShoppingCartActivity activity;

    CartDeliveryInfoAction(ShoppingCartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object object) {
        activity.hideLoading();
        //转到订单详情页面
        GoodsDeliveryInfoActivity.startWithOrderId(activity, activity.orderId);
    }
}
