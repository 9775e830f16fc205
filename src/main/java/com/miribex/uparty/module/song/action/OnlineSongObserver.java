/*
 * Subscriber that passes a list of songs to a SongCollectionView as page 1. On error it hides
 * loading. Both paths are skipped once the presenter's view is detached.
 */
package com.miribex.uparty.module.song.action;

import com.miribex.model.table.Song;
import com.miribex.uparty.base.BasePresenter;
import com.miribex.uparty.base.BaseView;
import com.miribex.uparty.base.PresenterResultSubscriber;
import com.miribex.uparty.module.song.view.SongCollectionView;

import java.util.List;

class OnlineSongObserver extends PresenterResultSubscriber {
    final SongPresenter presenter;
    OnlineSongObserver(SongPresenter presenter, BasePresenter basePresenter) {
        super(basePresenter);
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object response) {
        showOnlineSongs((List<Song>) response);
    }

    @Override
    public void onError(Throwable e) {
        // The error is not passed to the base subscriber. Hiding loading is the only reaction.
        if (!presenter.isViewDetached()) {
            ((BaseView)presenter.getView()).hideLoading();
        }
    }

    //展示歌曲
    public void showOnlineSongs(List<Song> response) {
        // The success path does not hide loading; it only forwards the songs, as page 1, to a
        // SongCollectionView.
        if (!presenter.isViewDetached()) {
            if (presenter.getView() instanceof SongCollectionView) {
                ((SongCollectionView) presenter.getView()).showSongs(response, 1);
            }
        }
    }
}
