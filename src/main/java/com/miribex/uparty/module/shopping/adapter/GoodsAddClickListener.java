/*
 * Passes a debounced tap on a goods-list row's add control to that row's holder, handing over the
 * tapped view; DebouncingOnClickListener makes a quick burst of taps count once.
 */
package com.miribex.uparty.module.shopping.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GoodsAddClickListener extends DebouncingOnClickListener {
    final GoodsListAdapter$GoodsViewHolder$$ViewBinder binder;
    final GoodsListAdapter.GoodsViewHolder holder;

    GoodsAddClickListener(GoodsListAdapter$GoodsViewHolder$$ViewBinder $binder, GoodsListAdapter.GoodsViewHolder $holder) {
        binder = $binder;
        holder = $holder;
    }

    @Override
    public void doClick(View view) {
        holder.onAddClick(view);
    }
}
