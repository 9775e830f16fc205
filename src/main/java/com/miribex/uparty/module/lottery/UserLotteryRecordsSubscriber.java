/*
 * Receives a page of a user's lottery records, requested by LotteryPresenter's
 * loadUserLotteryRecords methods, on the main thread. The base subscriber handles the response
 * first; then a LotteryWinningLoadView gets the page's list and nextCursor through
 * showWinningPage.
 */
package com.miribex.uparty.module.lottery;

import com.miribex.uparty.api.response.LotteryRecordResponse;
import com.miribex.uparty.base.BasePresenter;
import com.miribex.uparty.base.PresenterResultSubscriber;

class UserLotteryRecordsSubscriber extends PresenterResultSubscriber {
  final LotteryPresenter presenter;

  UserLotteryRecordsSubscriber(LotteryPresenter presenter, BasePresenter basePresenter) {
    super(basePresenter);
    this.presenter = presenter;
  }

  @Override
  public void onNext(java.lang.Object t) {
    onUserLotteryRecordsLoaded((LotteryRecordResponse)t);
  }

  public void onUserLotteryRecordsLoaded(LotteryRecordResponse response) {
    super.onNext(response);
    if (presenter.getView() instanceof LotteryWinningLoadView) {
      ((LotteryWinningLoadView) presenter.getView()).showWinningPage(response.list,
          response.nextCursor);
    }
  }
}
