/*
 * Click handler for the fragment's refresh control: it shows the progress view, hides the prompt
 * layout and asks the presenter to load winnings from cursor 0.
 */
package com.miribex.uparty.module.lottery;

import android.view.View;

class LotteryNotInRoomRefreshListener implements View.OnClickListener {
  final LotteryNotInRoomFragment fragment;

  LotteryNotInRoomRefreshListener(LotteryNotInRoomFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    fragment.progressView.setVisibility(View.VISIBLE);
    fragment.promptLayout.setVisibility(View.GONE);
    ((LotteryPresenter) fragment.getPresenter()).loadWinnings(0L);
  }
}
