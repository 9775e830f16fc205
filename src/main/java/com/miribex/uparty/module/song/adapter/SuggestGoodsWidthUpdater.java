/*
 * When run, sizes a SuggestGoodsAdapter item to the stored width and makes its goods image a
 * square derived from that width. Both views have their LayoutParams reapplied.
 */
package com.miribex.uparty.module.song.adapter;

import android.view.ViewGroup;

import com.miribex.uparty.util.DeviceInfo;

class SuggestGoodsWidthUpdater implements Runnable {
    final SuggestGoodsAdapter.SuggestGoodsViewHolder holder;
    final int width;
    SuggestGoodsWidthUpdater(SuggestGoodsAdapter.SuggestGoodsViewHolder holder, int width){
        this.holder  = holder;
        this.width = width;
    }
    @Override
    public void run() {
        ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
        if(lp==null){
            // An item view with no LayoutParams yet gets new ones that fill the parent's height.
            lp = new ViewGroup.LayoutParams(width,ViewGroup.LayoutParams.MATCH_PARENT);
        }else {
            lp.width=width;
        }
        holder.itemView.setLayoutParams(lp);

        // square image, 8dp narrower than the item
        int side = width-DeviceInfo.dpToPx(8.0F);
        // Example: if dpToPx(8.0F) returns 16, a 200 px item gets a 184 px square image. The image
        // is given new params if it has none.
        ViewGroup.LayoutParams flp = holder.goodsImageView.getLayoutParams();
        if(flp==null){
            flp = new ViewGroup.LayoutParams(side,side);
        }else {
            flp.width = side;
            flp.height= side;
        }
        holder.goodsImageView.setLayoutParams(flp);
    }
}
