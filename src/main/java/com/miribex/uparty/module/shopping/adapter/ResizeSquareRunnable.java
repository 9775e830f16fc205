/*
 * Makes a suggested-goods view square by giving it a height equal to its width, reading the size
 * only when run, so it works once layout has measured the view.
 */
package com.miribex.uparty.module.shopping.adapter;

import android.view.View;
import android.view.ViewGroup;

// Makes the view square by setting its height to its width
class ResizeSquareRunnable implements Runnable {
    final GoodsDetailInfoAdapter.SuggestGoodsListViewHolder holder;
    final View view;

    ResizeSquareRunnable(GoodsDetailInfoAdapter.SuggestGoodsListViewHolder holder, View view) {
        this.holder = holder;
        this.view = view;
    }

    @Override
    public void run() {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        debug.log.Logger.info("width=" + view.getWidth());
        debug.log.Logger.info("height=" + view.getHeight());
        // Views that are already square are left alone, which avoids another setLayoutParams and
        // layout pass; e.g. width 300 and height 200 sets height to 300.
        if (view.getWidth() != view.getHeight()) {
            params.height = view.getWidth();
            view.setLayoutParams(params);
        }
    }
}
