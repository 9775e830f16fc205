package com.miribex.uparty.base;

import com.miribex.uparty.api.response.EnterRoomResponse;
import com.miribex.uparty.module.song.view.InputRoomCodeView;

/**
 * Hides loading on every room result. It closes the view only when the view is an InputRoomCodeView and
 * the result reports success.
 */
class RoomInfoSubscriber extends PresenterResultSubscriber<EnterRoomResponse> {

    final BasePresenter presenter;

    RoomInfoSubscriber(BasePresenter presenter, BasePresenter presenter2) {
        super(presenter2);
        this.presenter = presenter;
    }

    @Override
    public void onNext(EnterRoomResponse roomInfo) {
        super.onNext(roomInfo);
        presenter.getView().hideLoading();
        if (presenter.getView() instanceof InputRoomCodeView) {
            if (roomInfo.isSuccess()) {
                ((InputRoomCodeView) presenter.getView()).close();
            }
        }
    }
}
