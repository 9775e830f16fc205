/*
 * Handles the prepay order returned for LotteryPresenter.payForGoods on the main thread, and does
 * nothing once the view is detached. On success it hides loading, passes the WeChat pay parameters
 * and order id to a LoginCallback view when the submitted order is a WeChat one, then hands the
 * parameters to WechatHelper. On failure it shows the response's message.
 */
package com.miribex.uparty.module.lottery;

import com.miribex.model.entity.WechatPayment;
import com.miribex.uparty.api.response.PrepayOrderResponse;
import com.miribex.uparty.base.BasePresenter;
import com.miribex.uparty.base.PresenterResultSubscriber;
import com.miribex.uparty.wechat.LoginCallback;
import com.miribex.uparty.wechat.WechatHelper;

class PayOrderSubscriber extends PresenterResultSubscriber {
  final LotteryPresenter presenter;
  final WechatPayment order;

  PayOrderSubscriber(LotteryPresenter presenter, BasePresenter basePresenter, WechatPayment order) {
    super(basePresenter);
    this.presenter = presenter;
    this.order = order;
  }

  @Override
  public void onNext(java.lang.Object t) {
    onPayOrderLoaded((PrepayOrderResponse)t);
  }

  public void onPayOrderLoaded(PrepayOrderResponse response) {
    if (!presenter.isViewDetached()) {
      if (response.isSuccess()) {
        presenter.getView().hideLoading();
        // Only WeChat orders pass wxPayParams and orderId to a LoginCallback view.
        if (presenter.getView() instanceof LoginCallback && order.isWechat()) {
          ((LoginCallback) presenter.getView()).onLoginSuccess(response.wxPayParams,
              response.orderId);
        }
        // Runs for every successful response, whatever the view type or order kind.
        WechatHelper.shareToWechat(response.wxPayParams);
      } else if (response.isFailure()) {
        presenter.getView().showError(response.message);
      }
    }
  }
}
