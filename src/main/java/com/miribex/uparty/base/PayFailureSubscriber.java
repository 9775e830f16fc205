package com.miribex.uparty.base;

import com.miribex.uparty.api.response.ApiResponse;
import com.miribex.uparty.module.song.view.RoomJoinView;

/**
 * Tells a RoomJoinView that the room for orderId was left. This runs in onResult, not onNext.
 */
class PayFailureSubscriber extends PresenterResultSubscriber<ApiResponse> {

    final BasePresenter presenter;
    final long orderId;

    PayFailureSubscriber(BasePresenter presenter, BasePresenter presenter2, long orderId) {
        super(presenter2);
        this.presenter = presenter;
        this.orderId = orderId;
    }

    @Override
    protected void onResult(ApiResponse response) {
        super.onResult(response);
        if (presenter.getView() instanceof RoomJoinView) {
            ((RoomJoinView) presenter.getView()).onRoomLeft(orderId);
        }
    }
}
