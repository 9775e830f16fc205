/*
 * Subscriber that shows a list of songs as page 1 of a SongListView. The constructor flag chooses
 * whether errors go through the base subscriber or are only answered by hiding loading.
 */
package com.miribex.uparty.module.song.action;

import com.miribex.model.table.Song;
import com.miribex.uparty.base.BasePresenter;
import com.miribex.uparty.base.BaseView;
import com.miribex.uparty.base.PresenterResultSubscriber;
import com.miribex.uparty.module.song.view.SongListView;

import java.util.List;

class SongListObserver extends PresenterResultSubscriber {

    final SongPresenter presenter;
    /**
     * When true, onError defers to PresenterResultSubscriber. When false, the error is not passed
     * on, and only loading is hidden on an attached view.
     */
    final boolean propagateError;

    SongListObserver(SongPresenter presenter, BasePresenter basePresenter, boolean propagateError) {
        super(basePresenter);
        this.presenter = presenter;
        this.propagateError = propagateError;
    }

    @Override
    public void onNext(Object response) {
        showSongList((List<Song>) response);
    }

    @Override
    public void onError(Throwable e) {
        if (propagateError) {
            super.onError(e);
        } else {
            if (!presenter.isViewDetached()) {
                ((BaseView)presenter.getView()).hideLoading();
            }
        }
    }

    //展示歌曲列表
    public void showSongList(List<Song> response) {
        // Loading is hidden before the list is shown. Views that are not a SongListView only lose
        // the indicator.
        if (!presenter.isViewDetached()) {
            ((BaseView)presenter.getView()).hideLoading();
            if (presenter.getView() instanceof SongListView) {
                ((SongListView) presenter.getView()).showSongList(response, 1);
            }
        }
    }
}
