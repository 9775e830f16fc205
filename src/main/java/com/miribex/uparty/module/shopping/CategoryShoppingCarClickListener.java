/*
 * Click handler set up by the view binder for the shopping-cart control of
 * CategoryGoodsListActivity; the ButterKnife base class filters rapid repeat clicks before it
 * calls doClick.
 */
package com.miribex.uparty.module.shopping;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CategoryShoppingCarClickListener extends DebouncingOnClickListener {
    final CategoryGoodsListActivity activity;
    final CategoryGoodsListActivity$$ViewBinder binder;

    CategoryShoppingCarClickListener(final CategoryGoodsListActivity$$ViewBinder viewBinder, final CategoryGoodsListActivity categoryGoodsListActivity) {
        super();
        this.binder = viewBinder;
        this.activity = categoryGoodsListActivity;
    }

    @Override
    public void doClick(final View view) {
        // The clicked view is ignored; the activity's onShoppingCarClick decides what the click
        // does.
        this.activity.onShoppingCarClick();
    }
}
