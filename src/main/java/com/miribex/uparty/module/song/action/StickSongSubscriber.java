/*
 * Runs the base handling first and always hides loading before examining the response. On failure
 * it shows the server's message when StringUtils.isNotBlank accepts it, and otherwise the generic
 * server-error prompt.
 */
package com.miribex.uparty.module.song.action;

import com.miribex.model.table.Song;
import com.miribex.uparty.R;
import com.miribex.uparty.api.response.ApiResponse;
import com.miribex.uparty.base.BasePresenter;
import com.miribex.uparty.base.PresenterResultSubscriber;
import com.miribex.uparty.module.song.view.SongActionView;
import com.miribex.uparty.util.StringUtils;

/**
 * Handles a song stick response and refreshes the added songs on success.
 */
class StickSongSubscriber extends PresenterResultSubscriber {

    final SongPresenter presenter;
    final Song song;

    StickSongSubscriber(SongPresenter presenter, BasePresenter basePresenter, Song song) {
        super(basePresenter);

        this.presenter = presenter;
        this.song = song;
    }

    @Override
    public void onNext(Object object) {
        handleStick((ApiResponse) object);
    }

    public void handleStick(ApiResponse response) {
        super.onNext(response);

        presenter.getView().hideLoading();

        if (response.isSuccess()) {
            if (presenter.getView() instanceof SongActionView) {
                ((SongActionView) presenter.getView()).onStickSongSuccess(song);
            }

            // Reloads whatever the view type, after the view callback, so the cached queue is
            // fetched again after the stick.
            presenter.loadAddedSongs(false);
        } else if (StringUtils.isNotBlank(response.message)) {
            presenter.getView().showError(response.message);
        } else {
            presenter.getView().showErrorRes(R.string.prompt_server_error);
        }
    }

    @Override
    public void onError(Throwable e) {
        // Errors get only the base handling, with no view callback and no reload.
        super.onError(e);

    }
}
