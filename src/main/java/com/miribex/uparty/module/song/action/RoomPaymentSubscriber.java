/*
 * Acts on a prepay-order response for joining a room. The checks run in this order: order limit
 * reached, then success, then failure, and a response matching none of them only hides loading. A
 * success either completes a free join at once or caches the paying order and calls WechatHelper.
 * A null response or a detached view is ignored completely, and loading stays shown.
 */
package com.miribex.uparty.module.song.action;

import com.miribex.model.entity.PayOrderParams;
import com.miribex.model.entity.RoomPayment;
import com.miribex.model.entity.WxPayParams;
import com.miribex.uparty.api.response.PrepayOrderResponse;
import com.miribex.uparty.base.BasePresenter;
import com.miribex.uparty.base.PresenterResultSubscriber;
import com.miribex.uparty.cache.KtvRoomCache;
import com.miribex.uparty.module.song.view.RoomJoinView;
import com.miribex.uparty.wechat.LoginCallback;
import com.miribex.uparty.wechat.WechatHelper;

class RoomPaymentSubscriber extends PresenterResultSubscriber {

    final SongPresenter presenter;
    final RoomPayment payment;

    RoomPaymentSubscriber(SongPresenter presenter, BasePresenter basePresenter, RoomPayment payment) {
        super(basePresenter);

        this.presenter = presenter;
        this.payment = payment;
    }

    @Override
    public void onNext(Object object) {
        handlePayment((PrepayOrderResponse) object);
    }

    public void handlePayment(PrepayOrderResponse response) {
        if (!presenter.isViewDetached() && response != null) {
            presenter.getView().hideLoading();

            // This is checked before isSuccess, so a response that reports both the limit and
            // success is treated as the limit case and shows the server's message.
            if (response.isOrderLimitReached()) {
                presenter.getView().showError(response.message);
            } else if (response.isSuccess()) {
                // When already joined, no order is cached and no WeChat step runs; only orderId
                // goes to a RoomJoinView.
                if (response.isFreeOrder()) {
                    if (presenter.getView() instanceof RoomJoinView) {
                        ((RoomJoinView) presenter.getView()).onRoomJoined(response.orderId);
                    }
                } else {
                    // The order id and payment.isBalance() are cached before the LoginCallback
                    // notice and the WechatHelper call run.
                    KtvRoomCache.getInstance().setPayingOrderInfo(
                            PayOrderParams.orderOnly(response.orderId, payment.isBalance()));

                    WxPayParams params = response.wxPayParams;

                    if (presenter.getView() instanceof LoginCallback) {
                        ((LoginCallback) presenter.getView()).onLoginSuccess(params, response.orderId);
                    }

                    // Called for any view type, after the LoginCallback notice.
                    WechatHelper.shareToWechat(params);
                }
            } else if (response.isFailure()) {
                presenter.getView().showError(response.message);
            }
        }
    }

}
