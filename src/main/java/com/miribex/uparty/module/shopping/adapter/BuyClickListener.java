/*
 * Passes a debounced tap on a goods search row's buy control to that row's holder, which does the
 * work in onBuyClick; DebouncingOnClickListener swallows rapid repeat taps.
 */
package com.miribex.uparty.module.shopping.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BuyClickListener extends DebouncingOnClickListener {
    final GoodsSearchAdapter$GoodsViewHolder$$ViewBinder binder;
    final GoodsSearchAdapter.GoodsViewHolder holder;

    BuyClickListener(GoodsSearchAdapter$GoodsViewHolder$$ViewBinder $binder, GoodsSearchAdapter.GoodsViewHolder $holder) {
        binder = $binder;
        holder = $holder;
    }

    @Override
    public void doClick(View view) {
        holder.onBuyClick();
    }
}
