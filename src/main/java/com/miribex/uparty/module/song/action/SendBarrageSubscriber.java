/*
 * Signals a GoodsSongView when each barrage request ends, always running the base handling first
 * on both the error and the result path.
 */
package com.miribex.uparty.module.song.action;

import com.miribex.uparty.api.response.ApiResponse;
import com.miribex.uparty.base.BasePresenter;
import com.miribex.uparty.base.PresenterResultSubscriber;
import com.miribex.uparty.module.song.view.GoodsSongView;

/**
 * Subscriber for a barrage request. Only a GoodsSongView gets the extra step; other views get just
 * the base handling.
 */
class SendBarrageSubscriber extends PresenterResultSubscriber {

    final SongPresenter presenter;

    SendBarrageSubscriber(SongPresenter presenter, BasePresenter basePresenter) {
        super(basePresenter);

        this.presenter = presenter;
    }

    @Override
    public void onNext(Object object) {
        handleSuccess((ApiResponse) object);
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);

        // Every error, whether network or server, reaches onSendBarrageFailure.
        if (presenter.getView() instanceof GoodsSongView) {
            ((GoodsSongView) presenter.getView()).onSendBarrageFailure();
        }
    }

    public void handleSuccess(ApiResponse response) {
        super.onNext(response);

        // Fires for every delivered response, because the response's success flag is never
        // checked, so a refused barrage still reaches onSendBarrageSuccess.
        if (presenter.getView() instanceof GoodsSongView) {
            ((GoodsSongView) presenter.getView()).onSendBarrageSuccess();
        }
    }
}
