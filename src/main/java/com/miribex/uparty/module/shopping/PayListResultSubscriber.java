package com.miribex.uparty.module.shopping;

import com.miribex.model.entity.PayOrderParams;
import com.miribex.model.entity.PaymentRequest;
import com.miribex.model.entity.WxPayParams;
import com.miribex.uparty.R;
import com.miribex.uparty.api.response.PrepayOrderResponse;
import com.miribex.uparty.base.BasePresenter;
import com.miribex.uparty.base.PresenterResultSubscriber;
import com.miribex.uparty.cache.KtvRoomCache;
import com.miribex.uparty.module.song.view.RoomJoinView;
import com.miribex.uparty.util.StringUtils;
import com.miribex.uparty.wechat.LoginCallback;
import com.miribex.uparty.wechat.WechatHelper;

import java.util.List;

/**
 * Same flow as the single-order handler, but the goods list, not an order id, is cached for use
 * after payment.
 */
class PayListResultSubscriber extends PresenterResultSubscriber {
    final ShoppingPresenter presenter;
    final List goodsList;
    final PaymentRequest order;

    PayListResultSubscriber(ShoppingPresenter presenter,
                            BasePresenter basePresenter,
                            List goodsList,
                            PaymentRequest order) {
        super(basePresenter);
        this.presenter = presenter;
        this.goodsList = goodsList;
        this.order = order;
    }

    @Override
    public void onNext(Object response) {
        handlePayListResult((PrepayOrderResponse) response);
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        presenter.getView().showErrorRes(R.string.prompt_pay_failure);
    }

    public void handlePayListResult(PrepayOrderResponse response) {
        super.onNext(response);
        // A null response is ignored and the loading indicator stays shown.
        if (response != null) {
            // Error is checked first, so a response flagged both error and success is shown as an
            // error.
            if (response.isOrderLimitReached()) {
                presenter.getView().hideLoading();
                presenter.getView().showError(response.message);
            } else if (response.isSuccess()) {
                if (response.isFreeOrder()) {
                    presenter.getView().hideLoading();
                    if (presenter.getView() instanceof RoomJoinView) {
                        ((RoomJoinView) presenter.getView()).onRoomJoined(response.orderId);
                    }
                } else {
                    // Loading is left shown on this branch, and the pay info is cached before the
                    // view callback runs.
                    WxPayParams wxPayParams = response.wxPayParams;
                    // 生成订单Id成功
                    WechatHelper.shareToWechat(wxPayParams);
                    // 保存支付后所需相关参数
                    KtvRoomCache.getInstance().setPayingOrderInfo(PayOrderParams.goodsListPayment(
                            response.orderId, goodsList, order.isBalance()));
                    if (presenter.getView() instanceof LoginCallback) {
                        ((LoginCallback) presenter.getView()).onLoginSuccess(wxPayParams, response.orderId);
                    }
                }
            } else {
                presenter.getView().hideLoading();
                if (StringUtils.isNotEmpty(response.message)) {
                    presenter.getView().showError(response.message);
                } else {
                    // Unlike the single-order handler, a missing message falls back to a generic
                    // server error.
                    presenter.getView().showErrorRes(R.string.prompt_server_error);
                }
            }
        }
    }
}
