/*
 * Turns the response to a cancel-enshrine request into view feedback in a fixed order: first the
 * base handling, then hiding the loading indicator, then either the success callback or an error
 * prompt.
 */
package com.miribex.uparty.module.song.action;

import com.miribex.model.table.Song;
import com.miribex.uparty.R;
import com.miribex.uparty.api.response.ApiResponse;
import com.miribex.uparty.base.BasePresenter;
import com.miribex.uparty.base.PresenterResultSubscriber;
import com.miribex.uparty.module.song.view.SongActionView;

/**
 * Reports a cancelled enshrine request to a SongActionView.
 */
class CancelEnshrineSongSubscriber extends PresenterResultSubscriber {

    final SongPresenter presenter;
    final Song song;

    CancelEnshrineSongSubscriber(SongPresenter presenter, BasePresenter basePresenter, Song song) {
        super(basePresenter);

        this.presenter = presenter;
        this.song = song;
    }

    @Override
    public void onNext(Object object) {
        handleCancelEnshrine((ApiResponse) object);
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
    }

    public void handleCancelEnshrine(ApiResponse response) {
        super.onNext(response);

        presenter.getView().hideLoading();

        // Success needs both a successful response and a SongActionView. If either is missing, the
        // generic server-error prompt shows, and the response's own message is never used.
        if (response.isSuccess() && presenter.getView() instanceof SongActionView) {
            ((SongActionView) presenter.getView()).onCancelEnshrineSuccess(song);
        } else {
            presenter.getView().showErrorRes(R.string.prompt_server_error);
        }
    }

}
