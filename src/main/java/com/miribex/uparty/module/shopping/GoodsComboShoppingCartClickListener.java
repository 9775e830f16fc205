/*
 * Click handler set up by the view binder for the shopping-cart control of
 * GoodsComboDetailActivity; the ButterKnife base class filters rapid repeat clicks before doClick.
 */
package com.miribex.uparty.module.shopping;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GoodsComboShoppingCartClickListener extends DebouncingOnClickListener {
    final GoodsComboDetailActivity activity;
    final GoodsComboDetailActivity$$ViewBinder binder;

    GoodsComboShoppingCartClickListener(final GoodsComboDetailActivity$$ViewBinder viewBinder, final GoodsComboDetailActivity goodsComboDetailActivity) {
        super();
        this.binder = viewBinder;
        this.activity = goodsComboDetailActivity;
    }

    @Override
    public void doClick(final View view) {
        // The clicked view is ignored; the activity's onShoppingCartClick handles the click.
        this.activity.onShoppingCartClick();
    }
}
