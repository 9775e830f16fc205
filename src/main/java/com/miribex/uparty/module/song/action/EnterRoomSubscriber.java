package com.miribex.uparty.module.song.action;

import com.miribex.uparty.R;
import com.miribex.uparty.api.response.EnterRoomResponse;
import com.miribex.uparty.base.BasePresenter;
import com.miribex.uparty.base.PresenterResultSubscriber;
import com.miribex.uparty.cache.KtvRoomCache;
import com.miribex.uparty.module.song.view.InputRoomCodeView;

/**
 * Handles an accepted room entry: caches the room and store, then closes a code-input view. A
 * refused one gets the base handling, which shows the server's message.
 */
class EnterRoomSubscriber extends PresenterResultSubscriber {

    final SongPresenter presenter;

    EnterRoomSubscriber(SongPresenter presenter, BasePresenter basePresenter) {
        super(basePresenter);

        this.presenter = presenter;
    }

    @Override
    protected void onResult(Object object) {
        handleEnterRoom((EnterRoomResponse) object);
    }

    @Override
    public void onError(Throwable error) {
        // The prompt needs an existing view and is shown before base error handling.
        if (presenter.hasView()) {
            presenter.getView().showErrorRes(R.string.prompt_server_error);
        }

        super.onError(error);
    }

    public void handleEnterRoom(EnterRoomResponse response) {
        if (!presenter.isViewDetached()) {
            // The cache is written only while the view is attached, so a late response leaves the
            // cached room unchanged.
            KtvRoomCache.getInstance().setRoomAndStore(response.room, response.store);

            if (presenter.getView() instanceof InputRoomCodeView) {
                ((InputRoomCodeView) presenter.getView()).close();
            }
        }
    }

}
