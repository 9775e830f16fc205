/*
 * Click handler set up by the view binder for the shopping-cart control of
 * GoodsDetailInRoomFragment; the ButterKnife base class filters rapid repeat clicks before
 * doClick.
 */
package com.miribex.uparty.module.shopping;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class InRoomShoppingCarClickListener extends DebouncingOnClickListener {
    final GoodsDetailInRoomFragment$$ViewBinder binder;
    final GoodsDetailInRoomFragment fragment;

    InRoomShoppingCarClickListener(final GoodsDetailInRoomFragment$$ViewBinder viewBinder, final GoodsDetailInRoomFragment goodsDetailInRoomFragment) {
        super();
        this.binder = viewBinder;
        this.fragment = goodsDetailInRoomFragment;
    }

    @Override
    public void doClick(final View view) {
        // The view argument is ignored; the fragment's onShoppingCarClick handles the click.
        this.fragment.onShoppingCarClick();
    }
}
