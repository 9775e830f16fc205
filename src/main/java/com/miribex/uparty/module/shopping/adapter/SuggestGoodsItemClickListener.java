/*
 * Forwards a click on a suggested-goods row to the holder's listener, along with the goods
 * captured when this listener was built.
 */
package com.miribex.uparty.module.shopping.adapter;

import android.view.View;

import com.miribex.model.table.Goods;

class SuggestGoodsItemClickListener implements View.OnClickListener {
    final GoodsDetailInfoAdapter.SuggestGoodsListViewHolder holder;
    final View view;
    final Goods goods;

    SuggestGoodsItemClickListener(GoodsDetailInfoAdapter.SuggestGoodsListViewHolder holder, View view, Goods goods) {
        this.holder = holder;
        this.view = view;
        this.goods = goods;
    }

    @Override
    public void onClick(View view) {
        // The holder's listener is read at click time, so one set after construction still gets
        // clicks; while it is null the click is dropped.
        if (holder.listener != null) {
            // Passes the view captured at construction, not the clicked one.
            holder.listener.onItemClick(this.view, goods);
        }
    }
}
