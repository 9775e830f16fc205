/*
 * Click handler for the fragment's retry control: it shows the progress view, hides the prompt
 * layout and asks the presenter to load winnings again from cursor 0.
 */
package com.miribex.uparty.module.lottery;

import android.view.View;

class LotteryNotInRoomRetryListener implements View.OnClickListener {
  final LotteryNotInRoomFragment fragment;

  LotteryNotInRoomRetryListener(LotteryNotInRoomFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    fragment.progressView.setVisibility(View.VISIBLE);
    fragment.promptLayout.setVisibility(View.GONE);
    ((LotteryPresenter) fragment.getPresenter()).loadWinnings(0L);
  }
}
