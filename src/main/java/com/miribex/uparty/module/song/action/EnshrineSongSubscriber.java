/*
 * Handles an enshrine response in a fixed order: base handling, then hiding the loading indicator,
 * then either the success callback followed by a favourites reload, or a generic error prompt.
 */
package com.miribex.uparty.module.song.action;

import com.miribex.model.table.Song;
import com.miribex.uparty.R;
import com.miribex.uparty.api.response.ApiResponse;
import com.miribex.uparty.base.BasePresenter;
import com.miribex.uparty.base.PresenterResultSubscriber;
import com.miribex.uparty.module.song.view.SongActionView;

/**
 * Reports an enshrine request to a SongActionView, then reloads the favourite songs.
 */
class EnshrineSongSubscriber extends PresenterResultSubscriber {

    final SongPresenter presenter;
    final Song song;

    EnshrineSongSubscriber(SongPresenter presenter, BasePresenter basePresenter, Song song) {
        super(basePresenter);

        this.presenter = presenter;
        this.song = song;
    }

    @Override
    public void onNext(Object object) {
        handleEnshrine((ApiResponse) object);
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
    }

    public void handleEnshrine(ApiResponse response) {
        super.onNext(response);

        presenter.getView().hideLoading();

        // Both conditions must hold. A successful response on a view that is not a SongActionView
        // also ends in the server-error prompt, with no reload.
        if (response.isSuccess() && presenter.getView() instanceof SongActionView) {
            ((SongActionView) presenter.getView()).onEnshrineSongSuccess(song);
            // Runs after the view callback, so the view is told about the song before the
            // favourites list is requested again.
            presenter.loadFavoriteSongs(false);// 更新收藏列表
        } else {
            presenter.getView().showErrorRes(R.string.prompt_server_error);
        }
    }

}
