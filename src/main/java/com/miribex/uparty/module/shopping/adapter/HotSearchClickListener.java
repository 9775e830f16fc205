/*
 * Reports a tap on a hot-search entry by handing the goods captured when this listener was built
 * to the holder's hotSearchListener.
 */
package com.miribex.uparty.module.shopping.adapter;

import android.view.View;

import com.miribex.model.table.Goods;

class HotSearchClickListener implements View.OnClickListener {
    final GoodsSearchAdapter.HotSearchViewHolder holder;
    final Goods goods;

    HotSearchClickListener(GoodsSearchAdapter.HotSearchViewHolder holder, Goods goods) {
        this.holder = holder;
        this.goods = goods;
    }

    @Override
    public void onClick(View view) {
        // Taps are dropped while no hotSearchListener is set.
        if (holder.hotSearchListener != null) {
            holder.hotSearchListener.onHotGoodsClick(goods);
        }
    }
}
