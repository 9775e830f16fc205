/*
 * Shows a page of search results. After the base handling, a successful response's songs and total
 * go to a SongCollectionView, and a refused response shows its message.
 */
package com.miribex.uparty.module.song.action;

import com.miribex.uparty.api.response.SongSearchResponse;
import com.miribex.uparty.base.BasePresenter;
import com.miribex.uparty.base.PresenterResultSubscriber;
import com.miribex.uparty.module.song.view.SongCollectionView;

class SongListSubscriber extends PresenterResultSubscriber {

    final SongPresenter presenter;

    SongListSubscriber(SongPresenter presenter, BasePresenter basePresenter) {
        super(basePresenter);

        this.presenter = presenter;
    }

    @Override
    public void onNext(Object object) {
        handleSongList((SongSearchResponse) object);
    }

    public void handleSongList(SongSearchResponse response) {
        super.onNext(response);

        if (response.isSuccess()) {
            if (presenter.getView() instanceof SongCollectionView) {
                ((SongCollectionView) presenter.getView()).showSongs(response.songs, response.total);
            }
        } else {
            // The message is shown on any view type and without a blank check, unlike the control
            // and stick subscribers, which fall back to a generic prompt.
            presenter.getView().showError(response.message);
        }
    }

}
