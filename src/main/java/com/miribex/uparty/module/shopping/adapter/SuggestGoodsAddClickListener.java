/*
 * Reports an add tap on a suggested-goods item to the detail holder's listener, passing the item's
 * image view, the tapped view and the goods captured at construction.
 */
package com.miribex.uparty.module.shopping.adapter;

import android.view.View;

import com.miribex.model.table.Goods;
import com.miribex.uparty.widgets.RoundedImageView;

class SuggestGoodsAddClickListener implements View.OnClickListener {
    final GoodsDetailInfoAdapter.SuggestGoodsListViewHolder holder;
    final RoundedImageView image;
    final Goods goods;

    SuggestGoodsAddClickListener(GoodsDetailInfoAdapter.SuggestGoodsListViewHolder holder, RoundedImageView image, Goods goods) {
        this.holder = holder;
        this.image = image;
        this.goods = goods;
    }

    @Override
    public void onClick(View view) {
        // The tap is dropped silently while holder.listener is null.
        if (holder.listener != null) {
            holder.listener.onAddClick(image, view, goods);
        }
    }
}
