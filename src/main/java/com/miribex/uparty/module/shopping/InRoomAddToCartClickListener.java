/*
 * Click handler set up by the view binder for the add-to-cart control of
 * GoodsDetailInRoomFragment; the ButterKnife base class drops rapid repeat clicks before doClick.
 */
package com.miribex.uparty.module.shopping;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class InRoomAddToCartClickListener extends DebouncingOnClickListener {
    final GoodsDetailInRoomFragment$$ViewBinder binder;
    final GoodsDetailInRoomFragment fragment;

    InRoomAddToCartClickListener(final GoodsDetailInRoomFragment$$ViewBinder viewBinder, final GoodsDetailInRoomFragment goodsDetailInRoomFragment) {
        super();
        this.binder = viewBinder;
        this.fragment = goodsDetailInRoomFragment;
    }

    @Override
    public void doClick(final View view) {
        // The clicked view is not used; the fragment's addGoodsToCart does the work.
        this.fragment.addGoodsToCart();
    }
}
