/*
 * Click handler set up by the view binder for the buy button of GoodsDetailNotInRoomFragment; the
 * ButterKnife base class filters rapid repeat clicks before doClick runs.
 */
package com.miribex.uparty.module.shopping;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class NotInRoomBuyClickListener extends DebouncingOnClickListener {
    final GoodsDetailNotInRoomFragment$$ViewBinder binder;
    final GoodsDetailNotInRoomFragment fragment;

    NotInRoomBuyClickListener(final GoodsDetailNotInRoomFragment$$ViewBinder viewBinder, final GoodsDetailNotInRoomFragment goodsDetailNotInRoomFragment) {
        super();
        this.binder = viewBinder;
        this.fragment = goodsDetailNotInRoomFragment;
    }

    @Override
    public void doClick(final View view) {
        // The clicked view is ignored; the fragment's onBuyButtonClick decides what happens.
        this.fragment.onBuyButtonClick();
    }
}
