/*
 * Handles the response to LotteryPresenter.submitWinningComment on the main thread. After the base
 * handling it hides the loading the presenter showed. On success it shows a prompt, posts a
 * WinningCommentEvent on the default EventBus and tells a LotteryRefreshable view that refreshing
 * is complete; otherwise it shows the response's message.
 */
package com.miribex.uparty.module.lottery;

import com.miribex.uparty.R;
import com.miribex.uparty.api.response.ApiResponse;
import com.miribex.uparty.base.BasePresenter;
import com.miribex.uparty.base.PresenterResultSubscriber;

import com.miribex.uparty.event.WinningCommentEvent;

class WinningCommentSubscriber extends PresenterResultSubscriber {
  final LotteryPresenter presenter;
  final int goodsId;
  final String comment;

  WinningCommentSubscriber(LotteryPresenter presenter, BasePresenter basePresenter, int goodsId,
      String comment) {
    super(basePresenter);
    this.presenter = presenter;
    this.goodsId = goodsId;
    this.comment = comment;
  }

  @Override
  public void onNext(java.lang.Object t) {
    onWinningCommentSubmitted((ApiResponse)t);
  }

  public void onWinningCommentSubmitted(ApiResponse response) {
    super.onNext(response);
    presenter.getView().hideLoading();
    if (response.isSuccess()) {
      presenter.getView().showSuccess(R.string.prompt_add_winning_comment_success);
      // The goodsId and comment in the event come from the constructor, so the event carries the
      // submitted values rather than anything read from the response.
      org.greenrobot.eventbus.EventBus.getDefault().post(new WinningCommentEvent(goodsId, comment));
      if (presenter.getView() instanceof LotteryRefreshable) {
        ((LotteryRefreshable) presenter.getView()).onRefreshComplete();
      }
    } else {
      presenter.getView().showError(response.message);
    }
  }
}
