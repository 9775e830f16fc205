/*
 * Receives the ApiResponse of a request sent through SongPresenter.setPlayControl, such as the
 * volume codes, casts it and passes it to handlePlayControl; errors go straight to the
 * PresenterResultSubscriber handling.
 */
package com.miribex.uparty.module.song.action;

import com.miribex.uparty.api.response.ApiResponse;
import com.miribex.uparty.base.BasePresenter;
import com.miribex.uparty.base.PresenterResultSubscriber;

/**
 * [Inner] Play control subscriber.
 */

class PlayControlSubscriber extends PresenterResultSubscriber {
    //  Const Variables
    final SongPresenter presenter;

    PlayControlSubscriber(SongPresenter presenter, BasePresenter viewGoneNotifier) {
        super(viewGoneNotifier);
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object result) {
        handlePlayControl((ApiResponse) result);
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
    }

    public void handlePlayControl(ApiResponse response) {
    }
}
