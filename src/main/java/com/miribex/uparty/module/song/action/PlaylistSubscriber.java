/*
 * Ends the skipSong chain. It takes the fresh added-song list and sets its first entry as nextSong
 * of the current song that SongsAddedMapper cached. It then writes that song and the list back to
 * KtvRoomCache, and no view is updated here.
 */
package com.miribex.uparty.module.song.action;

import com.miribex.model.table.Song;
import com.miribex.uparty.base.BasePresenter;
import com.miribex.uparty.base.PresenterResultSubscriber;
import com.miribex.uparty.cache.KtvRoomCache;
import com.miribex.uparty.util.StringUtils;

import java.util.List;

/**
 * [Inner] Playlist subscriber.
 */
class PlaylistSubscriber extends PresenterResultSubscriber {
    //  Const Variables
    final SongPresenter presenter;

    PlaylistSubscriber(SongPresenter presenter, BasePresenter viewGoneNotifier) {
        super(viewGoneNotifier);
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object result) {
        //noinspection unchecked
        storeSongList((List<Song>) result);
    }

    /**
     * 播放列表
     */
    public void storeSongList(List<Song> songs) {
        Song currentSong = KtvRoomCache.getInstance().getCurrentSong();
        // get(0) only runs when a song is cached and StringUtils.isNotEmpty accepts the list;
        // otherwise nextSong is left as it was.
        if (currentSong != null && StringUtils.isNotEmpty(songs)) {
            currentSong.nextSong = songs.get(0);
        }

        KtvRoomCache.getInstance().setCurrentSong(currentSong);
        // The list is cached exactly as received, so later readers of the added songs see this
        // reply.
        KtvRoomCache.getInstance().setAddedSongs(songs);
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
    }
}
