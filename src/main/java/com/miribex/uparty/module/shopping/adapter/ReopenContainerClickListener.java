/*
 * Routes a debounced tap on the pay-result goods container to the holder's
 * onReopenGoodsContainerClick, so several fast taps trigger it once; the binder is stored
 * alongside the holder.
 */
package com.miribex.uparty.module.shopping.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ReopenContainerClickListener extends DebouncingOnClickListener {
    final GoodsPayResultAdapter$GoodsContainerViewHolder$$ViewBinder binder;
    final GoodsPayResultAdapter.GoodsContainerViewHolder holder;

    ReopenContainerClickListener(GoodsPayResultAdapter$GoodsContainerViewHolder$$ViewBinder $binder, GoodsPayResultAdapter.GoodsContainerViewHolder $holder) {
        binder = $binder;
        holder = $holder;
    }

    @Override
    public void doClick(View view) {
        holder.onReopenGoodsContainerClick();
    }
}
