/*
 * Rx action that ignores its argument, logs the activity's orderId2 and starts
 * GoodsDeliveryInfoActivity for that order id.
 */
package com.miribex.uparty.module.shopping;

import rx.functions.Action1;

import debug.log.Logger;

class GoodsComboOrderAction implements Action1<Object> {
    final GoodsComboDetailActivity activity;

    GoodsComboOrderAction(final GoodsComboDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(final Object o) {
        Logger.info("orderId=" + activity.orderId2);
        // orderId2 is read when the action runs, not when it is built, so later changes to it are
        // picked up.
        GoodsDeliveryInfoActivity.startWithOrderId(activity, activity.orderId2);
    }
}
