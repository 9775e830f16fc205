/*
 * Final Observer for SongSearchPresenter.doSearchSongs. Each song search response goes to a
 * SongCollectionView with its page number. Errors go to presenter.handleError, and then loading is
 * hidden.
 */
package com.miribex.uparty.module.song.action;

import rx.Observer;

import com.miribex.uparty.api.response.SongSearchResponse;
import com.miribex.uparty.base.BaseView;
import com.miribex.uparty.module.song.view.SongCollectionView;

/**
 * Implements rx.Observer directly rather than PresenterResultSubscriber, so no base-class handling
 * runs for values, and onCompleted does nothing.
 */
class SongSearchSubscriber implements Observer {
    final SongSearchPresenter presenter;
    SongSearchSubscriber(SongSearchPresenter presenter) {
        this.presenter = presenter;
    }
    @Override
    public void onNext(Object response) {
        showSongs((SongSearchResponse) response);
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        // The presenter handles the error first, then loading is hidden on the current view.
        presenter.handleError(e);
        ((BaseView)presenter.getView()).hideLoading();
    }

    //展示歌曲结果
    public void showSongs(SongSearchResponse response) {
        // The view is touched only while attached; a SongCollectionView gets the songs and their
        // page number for paging.
        if (!presenter.isViewDetached()) {
            ((BaseView)presenter.getView()).hideLoading();
            if (presenter.getView() instanceof SongCollectionView) {
                ((SongCollectionView) presenter.getView()).showSongs(response.songs, response.pageNumber);
            }
        }
    }
}
