/*
 * Subscriber that sends a song search response either to a GoodsSongView, as a paged list, or to a
 * SongCollectionView, with its page number. On error it tells a GoodsSongView that loading failed
 * by passing null and false.
 */
package com.miribex.uparty.module.song.action;

import com.miribex.uparty.api.response.SongSearchResponse;
import com.miribex.uparty.base.BasePresenter;
import com.miribex.uparty.base.PresenterResultSubscriber;
import com.miribex.uparty.module.song.view.GoodsSongView;
import com.miribex.uparty.module.song.view.SongCollectionView;

class SongResultObserver extends PresenterResultSubscriber {
    final SongPresenter presenter;
    SongResultObserver(SongPresenter presenter, BasePresenter basePresenter) {
        super(basePresenter);
        this.presenter = presenter;
    }
    @Override
    public void onNext(Object response) {
        handleSongs((SongSearchResponse) response);
    }
    @Override
    public void onError(Throwable e) {
        // Base error handling runs first. Only a GoodsSongView is notified, with null songs and
        // false.
        super.onError(e);
        if (presenter.getView() instanceof GoodsSongView) {
            ((GoodsSongView) presenter.getView()).showPagedSongs(null, false);
        }
    }
    //处理歌曲信息
    public void handleSongs(SongSearchResponse response) {
        super.onNext(response);
        presenter.getView().hideLoading();
        // GoodsSongView is checked first, so a view that implements both interfaces gets
        // showPagedSongs and not showSongs.
        if (presenter.getView() instanceof GoodsSongView) {
            ((GoodsSongView) presenter.getView()).showPagedSongs(response.songs, true);
        } else if (presenter.getView() instanceof SongCollectionView) {
            ((SongCollectionView) presenter.getView()).showSongs(response.songs, response.pageNumber);
        }
    }
}
