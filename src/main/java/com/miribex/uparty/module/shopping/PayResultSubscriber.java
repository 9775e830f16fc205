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

/**
 * Handles the create-order response for a single order: shows errors, reports an existing room
 * join, or starts WeChat payment.
 */
class PayResultSubscriber extends PresenterResultSubscriber {
    final ShoppingPresenter presenter;
    final long orderId;
    final PaymentRequest order;

    PayResultSubscriber(ShoppingPresenter presenter,
                        BasePresenter basePresenter,
                        long orderId,
                        PaymentRequest order) {
        super(basePresenter);
        this.presenter = presenter;
        this.orderId = orderId;
        this.order = order;
    }


    @Override
    public void onNext(Object response) {
        handlePayResult((PrepayOrderResponse) response);
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        presenter.getView().showErrorRes(R.string.prompt_pay_failure);
    }

    public void handlePayResult(PrepayOrderResponse response) {
        super.onNext(response);
        // A null response is ignored, so the loading indicator stays shown.
        if (response != null) {
            // Error is checked before success, so a response flagged as both is treated as an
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
                    // Loading is left shown on this branch.
                    WxPayParams wxPayParams = response.wxPayParams;
                    // 生成订单Id成功
                    WechatHelper.shareToWechat(wxPayParams);
                    // 保存支付后所需相关参数
                    KtvRoomCache.getInstance().setPayingOrderInfo(PayOrderParams.goodsOrder(
                            response.orderId, orderId, order.isBalance()));
                    // The order info is cached before this callback, so it is already set when the
                    // view runs.
                    if (presenter.getView() instanceof LoginCallback) {
                        ((LoginCallback) presenter.getView()).onLoginSuccess(wxPayParams, response.orderId);
                    }
                }
            } else {
                // Neither success nor error: with no message, nothing is shown beyond hiding
                // loading.
                presenter.getView().hideLoading();
                if (StringUtils.isNotEmpty(response.message)) {
                    presenter.getView().showError(response.message);
                }
            }
        }
    }
}
