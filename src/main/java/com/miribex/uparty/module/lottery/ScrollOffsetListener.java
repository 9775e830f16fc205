package com.miribex.uparty.module.lottery;

import android.support.v7.widget.RecyclerView;

class ScrollOffsetListener extends RecyclerView.OnScrollListener {
  final LotteryNotInRoomFragment fragment;

  ScrollOffsetListener(LotteryNotInRoomFragment fragment) {
    this.fragment = fragment;
  }

  /**
   * The running dy sum is the list's offset. canLoadMore is true only when the sum returns exactly
   * to 0, so every scroll must pass through this listener.
   */
  @Override public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
    super.onScrolled(recyclerView, dx, dy);
    fragment.page += dy;
    if ( 0 == fragment.page ) {
      fragment.canLoadMore = true;
    } else {
      fragment.canLoadMore = false;
    }
  }
}
