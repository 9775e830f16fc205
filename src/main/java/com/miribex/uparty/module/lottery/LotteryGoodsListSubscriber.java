/*
 * Receives the goods list from LotteryPresenter.loadLotteryGoods on the main thread. The base
 * subscriber handles the response first; the goods then go to showGoodsList, but only when the
 * attached view is a LotteryRecordsView.
 */
package com.miribex.uparty.module.lottery;

import com.miribex.uparty.api.response.LotteryGoodsResponse;
import com.miribex.uparty.base.BasePresenter;
import com.miribex.uparty.base.PresenterResultSubscriber;

class LotteryGoodsListSubscriber extends PresenterResultSubscriber {
  final LotteryPresenter presenter;

  LotteryGoodsListSubscriber(LotteryPresenter presenter, BasePresenter basePresenter) {
    super(basePresenter);
    this.presenter = presenter;
  }

  @Override
  public void onNext(java.lang.Object t) {
    onLotteryGoodsLoaded((LotteryGoodsResponse)t);
  }

  public void onLotteryGoodsLoaded(LotteryGoodsResponse response) {
    super.onNext(response);
    if (presenter.getView() instanceof LotteryRecordsView) {
      ((LotteryRecordsView) presenter.getView()).showGoodsList(response.goods);
    }
  }
}
