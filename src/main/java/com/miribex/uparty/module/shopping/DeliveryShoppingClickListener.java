/*
 * Click handler set up by the view binder for the shopping control of GoodsDeliveryInfoActivity;
 * the ButterKnife base class drops rapid repeat clicks before doClick.
 */
package com.miribex.uparty.module.shopping;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DeliveryShoppingClickListener extends DebouncingOnClickListener {
    final GoodsDeliveryInfoActivity activity;
    final GoodsDeliveryInfoActivity$$ViewBinder binder;

    DeliveryShoppingClickListener(final GoodsDeliveryInfoActivity$$ViewBinder viewBinder, final GoodsDeliveryInfoActivity goodsDeliveryInfoActivity) {
        super();
        this.binder = viewBinder;
        this.activity = goodsDeliveryInfoActivity;
    }

    @Override
    public void doClick(final View view) {
        // The clicked view is not passed on; the activity's onShoppingClick handles it.
        this.activity.onShoppingClick();
    }
}
