/*
 * Delivers winnings pages from LotteryPresenter.loadLotteryWinnings to a LotteryWinningLoadView. A
 * response shows its list and nextCursor; an error runs the base handling and then calls
 * onLoadFailed on the view.
 */
package com.miribex.uparty.module.lottery;

import com.miribex.uparty.api.response.LotteryRecordResponse;
import com.miribex.uparty.base.BasePresenter;
import com.miribex.uparty.base.PresenterResultSubscriber;

class LotteryWinningsSubscriber extends PresenterResultSubscriber {
  final LotteryPresenter presenter;

  LotteryWinningsSubscriber(LotteryPresenter presenter, BasePresenter basePresenter) {
    super(basePresenter);
    this.presenter = presenter;
  }

  @Override
  public void onNext(java.lang.Object t) {
    onLotteryWinningsLoaded((LotteryRecordResponse)t);
  }

  public void onLotteryWinningsLoaded(LotteryRecordResponse response) {
    // This success path does not call super.onNext; it checks isViewDetached itself before
    // touching the view.
    if (!presenter.isViewDetached() && presenter.getView() instanceof LotteryWinningLoadView) {
      ((LotteryWinningLoadView) presenter.getView()).showWinningPage(response.list,
          response.nextCursor);
    }
  }

  @Override
  public void onError(Throwable e) {
    super.onError(e);
    if (presenter.getView() instanceof LotteryWinningLoadView) {
      ((LotteryWinningLoadView) presenter.getView()).onLoadFailed();
    }
  }
}
