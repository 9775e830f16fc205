/*
 * Subscriber that casts each emitted value to ApiResponse and hands it to handleResponse. Errors
 * go unchanged to PresenterResultSubscriber.onError.
 */
package com.miribex.uparty.module.song.action;

import com.miribex.uparty.api.response.ApiResponse;
import com.miribex.uparty.base.BasePresenter;
import com.miribex.uparty.base.PresenterResultSubscriber;

class ResponseObserver extends PresenterResultSubscriber {
    final SongPresenter presenter;
    ResponseObserver(SongPresenter presenter, BasePresenter basePresenter) {
        super(basePresenter);
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object response) {
        // A value of any other type throws ClassCastException here.
        handleResponse((ApiResponse) response);
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
    }

    public void handleResponse(ApiResponse response) {

    }

}
