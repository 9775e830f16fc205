/*
 * Click handler set up by the view binder for the buy control of GoodsComboDetailActivity; rapid
 * repeat clicks are filtered by the ButterKnife base class before doClick.
 */
package com.miribex.uparty.module.shopping;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GoodsComboBuyClickListener extends DebouncingOnClickListener {
    final GoodsComboDetailActivity activity;
    final GoodsComboDetailActivity$$ViewBinder binder;

    GoodsComboBuyClickListener(final GoodsComboDetailActivity$$ViewBinder viewBinder, final GoodsComboDetailActivity goodsComboDetailActivity) {
        super();
        this.binder = viewBinder;
        this.activity = goodsComboDetailActivity;
    }

    @Override
    public void doClick(final View view) {
        // The view argument is ignored; the activity's onBuyClick handles the purchase step.
        this.activity.onBuyClick();
    }
}
