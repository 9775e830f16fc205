/*
 * Receives one goods item's lottery records from LotteryPresenter.loadLotteryRecordsFrom on the
 * main thread. The base subscriber handles the response first; then, if the view is a
 * LotteryWinningView, the response's list and nextCursor go to showWinningList.
 */
package com.miribex.uparty.module.lottery;

import com.miribex.uparty.api.response.LotteryRecordResponse;
import com.miribex.uparty.base.BasePresenter;
import com.miribex.uparty.base.PresenterResultSubscriber;

class LotteryRecordsByGoodsSubscriber extends PresenterResultSubscriber {
  final LotteryPresenter presenter;

  LotteryRecordsByGoodsSubscriber(LotteryPresenter presenter, BasePresenter basePresenter) {
    super(basePresenter);
    this.presenter = presenter;
  }

  @Override
  public void onNext(java.lang.Object t) {
    onLotteryRecordsLoaded((LotteryRecordResponse)t);
  }

  public void onLotteryRecordsLoaded(LotteryRecordResponse response) {
    super.onNext(response);
    if (presenter.getView() instanceof LotteryWinningView) {
      ((LotteryWinningView) presenter.getView()).showWinningList(response.list, response.nextCursor);
    }
  }
}
