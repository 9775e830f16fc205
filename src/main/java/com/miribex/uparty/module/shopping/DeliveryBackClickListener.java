/*
 * Click handler set up by the view binder for the back control of GoodsDeliveryInfoActivity; the
 * ButterKnife base class filters rapid repeat clicks before doClick runs.
 */
package com.miribex.uparty.module.shopping;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DeliveryBackClickListener extends DebouncingOnClickListener {
    final GoodsDeliveryInfoActivity activity;
    final GoodsDeliveryInfoActivity$$ViewBinder binder;

    DeliveryBackClickListener(final GoodsDeliveryInfoActivity$$ViewBinder viewBinder, final GoodsDeliveryInfoActivity goodsDeliveryInfoActivity) {
        super();
        this.binder = viewBinder;
        this.activity = goodsDeliveryInfoActivity;
    }

    @Override
    public void doClick(final View view) {
        // The clicked view is not used; the activity's onBackClick handles the action.
        this.activity.onBackClick();
    }
}
