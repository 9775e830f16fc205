/*
 * When run, sets the lottery goods item to the stored width and makes its price layout a square
 * that is 41 percent of that width.
 */
package com.miribex.uparty.module.song.adapter;

import android.view.ViewGroup;

class SuggestLotteryGoodsWidthUpdater implements Runnable {
    final SuggestLotteryGoodAdapter.SuggestLotteryGoodsViewHolder holder;
    final int width;
    SuggestLotteryGoodsWidthUpdater(SuggestLotteryGoodAdapter.SuggestLotteryGoodsViewHolder holder, int width){
        this.holder  = holder;
        this.width = width;
    }
    @Override
    public void run() {
        ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
        lp.width=width;
        holder.itemView.setLayoutParams(lp);
        lp = holder.itemPriceLayout.getLayoutParams();
        // Integer division rounds down. Example: width 300 gives 12300/100, so the layout is 123
        // px on each side.
        lp.width = width*41/100;
        lp.height = width*41/100;
        holder.itemPriceLayout.setLayoutParams(lp);
    }
}
