/*
 * Receives the added-song list from the loadCurrentSingingSong chain on the main thread. It links
 * the list's first entry to the current song cached by AddedSongsMapper as its nextSong, then
 * hands that song to the view when it is a SongDetailView. Nothing is done once the presenter's
 * view is detached.
 */
package com.miribex.uparty.module.song.action;

import com.miribex.model.table.Song;
import com.miribex.uparty.base.BasePresenter;
import com.miribex.uparty.base.PresenterResultSubscriber;
import com.miribex.uparty.cache.KtvRoomCache;
import com.miribex.uparty.module.song.view.SongDetailView;
import com.miribex.uparty.util.StringUtils;

import java.util.List;

/**
 * [Inner] Next song'info subscriber.
 */

class NextSongSubscriber extends PresenterResultSubscriber {
    //  Const Variables
    final SongPresenter presenter;

    NextSongSubscriber(SongPresenter presenter, BasePresenter viewGoneListener) {
        super(viewGoneListener);
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object result) {
        //noinspection unchecked
        updateNextSong((List<Song>) result);
    }

    /**
     * 更新下一首歌曲
     */
    public void updateNextSong(List<Song> addedSongs) {
        if (presenter.isViewDetached()) {
            return;
        }
        Song currentSong = KtvRoomCache.getInstance().getCurrentSong();
        // get(0) is reached only when a song is cached and StringUtils.isNotEmpty accepts the
        // list; otherwise the cached song keeps its previous nextSong and is still shown.
        if (currentSong != null && StringUtils.isNotEmpty(addedSongs)) {
            currentSong.nextSong = addedSongs.get(0);
        }
        if (presenter.getView() instanceof SongDetailView) {
            ((SongDetailView) presenter.getView()).showSong(currentSong);
        }
    }
}
