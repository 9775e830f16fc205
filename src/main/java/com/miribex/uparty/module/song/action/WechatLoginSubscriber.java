/*
 * Acts on a prepay-order response by calling WechatHelper with the pay parameters and giving a
 * LoginCallback view those parameters and the order id. Nothing happens for a null response or a
 * detached view, and the order limit is checked before success.
 */
package com.miribex.uparty.module.song.action;

import com.miribex.model.entity.WxPayParams;
import com.miribex.uparty.api.response.PrepayOrderResponse;
import com.miribex.uparty.base.BasePresenter;
import com.miribex.uparty.base.PresenterResultSubscriber;
import com.miribex.uparty.wechat.LoginCallback;
import com.miribex.uparty.wechat.WechatHelper;

class WechatLoginSubscriber extends PresenterResultSubscriber {

    final SongPresenter presenter;

    WechatLoginSubscriber(SongPresenter presenter, BasePresenter basePresenter) {
        super(basePresenter);

        this.presenter = presenter;
    }

    @Override
    public void onNext(Object object) {
        handlePayment((PrepayOrderResponse) object);
    }

    public void handlePayment(PrepayOrderResponse response) {
        if (!presenter.isViewDetached() && response != null) {
            if (response.isOrderLimitReached()) {
                // Loading is hidden only on the limit and failure paths; the success path does not
                // hide it.
                presenter.getView().hideLoading();
                presenter.getView().showError(response.message);
            } else if (response.isSuccess()) {
                WxPayParams params = response.wxPayParams;

                // Unlike RoomPaymentSubscriber, this calls WechatHelper before the view callback
                // and caches no paying order.
                WechatHelper.shareToWechat(params);

                if (presenter.getView() instanceof LoginCallback) {
                    ((LoginCallback) presenter.getView()).onLoginSuccess(params, response.orderId);
                }
            } else if (response.isFailure()) {
                presenter.getView().hideLoading();
                presenter.getView().showError(response.message);
            }
        }
    }

}
