/*
 * When run, sets the after-pay suggest-goods item view's layout width to the width given at
 * construction. The existing LayoutParams object is changed and then reapplied so that the view
 * takes the new width.
 */
package com.miribex.uparty.module.song.adapter;

import android.view.ViewGroup;

class SuggestGoodsAfterPayWidthUpdater implements Runnable {
    final SuggestGoodsAfterPayAdapter.SuggestGoodsViewHolder holder;
    final int width;
    SuggestGoodsAfterPayWidthUpdater(SuggestGoodsAfterPayAdapter.SuggestGoodsViewHolder holder, int width){
        this.holder  = holder;
        this.width = width;
    }
    @Override
    public void run() {
        ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
        lp.width=width;
        holder.itemView.setLayoutParams(lp);
    }
}
