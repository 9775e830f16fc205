/*
 * Click listener for the lottery banner: the ButterKnife DebouncingOnClickListener base calls
 * doClick, which hands the click to the in-room fragment's onLotteryBannerClick.
 */
package com.miribex.uparty.module.lottery;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LotteryInRoomBannerClickListener extends DebouncingOnClickListener {
  final LotteryInRoomFragment$$ViewBinder binder;
  final LotteryInRoomFragment fragment;

  LotteryInRoomBannerClickListener(LotteryInRoomFragment$$ViewBinder binder,
      LotteryInRoomFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override public void doClick(View view) {
    fragment.onLotteryBannerClick();
  }
}
