package com.miribex.uparty.module.lottery;

/**
 * Runnable that only calls updateScroll, for callers that post the update.
 */
class FragmentRefreshRunnable implements Runnable {
  final LotteryInRoomFragment fragment;

  FragmentRefreshRunnable(LotteryInRoomFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void run() {
    fragment.updateScroll();
  }
}
