/*
 * Subscriber that shows a list of songs as page 1 of a SongPageView. On error it only hides
 * loading. Both paths do nothing once the presenter reports its view detached.
 */
package com.miribex.uparty.module.song.action;

import com.miribex.model.table.Song;
import com.miribex.uparty.base.BasePresenter;
import com.miribex.uparty.base.BaseView;
import com.miribex.uparty.base.PresenterResultSubscriber;
import com.miribex.uparty.module.song.view.SongPageView;

import java.util.List;

class LocalSongObserver extends PresenterResultSubscriber {
    final SongPresenter presenter;
    LocalSongObserver(SongPresenter presenter, BasePresenter basePresenter) {
        super(basePresenter);
        this.presenter = presenter;
    }
    @Override
    public void onNext(Object response) {
        showLocalSongs((List<Song>) response);
    }

    @Override
    public void onError(Throwable e) {
        // The error is not passed to the base subscriber. Hiding loading is the only reaction, and
        // it happens only while a view is still attached.
        if (!presenter.isViewDetached()) {
            presenter.getView().hideLoading();
        }
    }
    //展示歌曲页
    public void showLocalSongs(List<Song> response) {
        if (!presenter.isViewDetached()) {
            ((BaseView)presenter.getView()).hideLoading();
            // The page number is always 1, so each result is shown as a first page.
            if (presenter.getView() instanceof SongPageView) {
                ((SongPageView) presenter.getView()).showSongPage(response, 1);
            }
        }
    }
}
