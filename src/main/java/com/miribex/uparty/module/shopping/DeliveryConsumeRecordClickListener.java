/*
 * Click handler set up by the view binder for the consume-record button of
 * GoodsDeliveryInfoActivity; repeat clicks are filtered by the ButterKnife base class before
 * doClick.
 */
package com.miribex.uparty.module.shopping;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DeliveryConsumeRecordClickListener extends DebouncingOnClickListener {
    final GoodsDeliveryInfoActivity activity;
    final GoodsDeliveryInfoActivity$$ViewBinder binder;

    DeliveryConsumeRecordClickListener(final GoodsDeliveryInfoActivity$$ViewBinder viewBinder, final GoodsDeliveryInfoActivity goodsDeliveryInfoActivity) {
        super();
        binder = viewBinder;
        activity = goodsDeliveryInfoActivity;
    }

    @Override
    public void doClick(final View view) {
        // The view argument is ignored; the activity's onConsumeRecordButtonClick does the work.
        activity.onConsumeRecordButtonClick();
    }
}
