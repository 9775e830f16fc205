/*
 * Click handler set up by the view binder for the add-to-cart control of GoodsComboDetailActivity;
 * the ButterKnife base class drops rapid repeat clicks before doClick.
 */
package com.miribex.uparty.module.shopping;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GoodsComboAddToCartClickListener extends DebouncingOnClickListener {
    final GoodsComboDetailActivity activity;
    final GoodsComboDetailActivity$$ViewBinder binder;

    GoodsComboAddToCartClickListener(final GoodsComboDetailActivity$$ViewBinder viewBinder, final GoodsComboDetailActivity goodsComboDetailActivity) {
        super();
        this.binder = viewBinder;
        this.activity = goodsComboDetailActivity;
    }

    @Override
    public void doClick(final View view) {
        // The clicked view is handed on to onAddToCartClick, so the activity can act on that view
        // itself.
        this.activity.onAddToCartClick(view);
    }
}
