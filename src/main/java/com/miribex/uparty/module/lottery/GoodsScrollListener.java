/*
 * Keeps a running total of the goods list's vertical scroll in the fragment and sets canLoadMore
 * only while that total is exactly zero.
 */
package com.miribex.uparty.module.lottery;

import android.support.v7.widget.RecyclerView;

class GoodsScrollListener extends RecyclerView.OnScrollListener {

    final GoodsListOfLotteryFragment fragment;

    GoodsScrollListener(GoodsListOfLotteryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // Accumulate the vertical offset; the flag is set only at the top
        fragment.page += dy;
        // For example, scrolling down 80 and back up 80 gives 0 and sets the flag, while any other
        // total clears it.
        if (fragment.page == 0) {
            fragment.canLoadMore = true;
        } else {
            fragment.canLoadMore = false;
        }
    }
}
