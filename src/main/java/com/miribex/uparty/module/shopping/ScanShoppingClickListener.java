/*
 * Passes a debounced tap to CategoryGoodsListActivity.onScanShoppingClick, keeping the binder and
 * target activity given at construction; ButterKnife's base class filters out rapid repeat taps.
 */
package com.miribex.uparty.module.shopping;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ScanShoppingClickListener extends DebouncingOnClickListener {
    final CategoryGoodsListActivity$$ViewBinder binder;
    final CategoryGoodsListActivity target;

    ScanShoppingClickListener(CategoryGoodsListActivity$$ViewBinder binder, CategoryGoodsListActivity target) {
        this.binder = binder;
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        target.onScanShoppingClick();
    }
}
