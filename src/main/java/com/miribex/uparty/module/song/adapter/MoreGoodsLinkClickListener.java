/*
 * Forwards a click on the "more goods" link row to MoreGoodsLinkViewHolder.onMoreGoodsLinkClick in
 * SuggestGoodsAfterPayAdapter. DebouncingOnClickListener only lets the first of several clicks in
 * one frame reach doClick.
 */
package com.miribex.uparty.module.song.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MoreGoodsLinkClickListener extends DebouncingOnClickListener {
    final SuggestGoodsAfterPayAdapter$MoreGoodsLinkViewHolder$$ViewBinder binder;
    final SuggestGoodsAfterPayAdapter.MoreGoodsLinkViewHolder holder;
    MoreGoodsLinkClickListener(SuggestGoodsAfterPayAdapter$MoreGoodsLinkViewHolder$$ViewBinder binder, SuggestGoodsAfterPayAdapter.MoreGoodsLinkViewHolder holder) {
        this.binder = binder;
        this.holder = holder;
    }

    @Override
    public void doClick(View v) {
        holder.onMoreGoodsLinkClick();
    }
}
