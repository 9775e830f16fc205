/*
 * Works as the flatMap step after the current-song request. It stores the received song as the
 * current song in the shared KtvRoomCache, then replaces the stream with the room's added-song
 * list request, so the cache already holds that song when the list arrives downstream.
 */
package com.miribex.uparty.module.song.action;

import rx.Observable;
import rx.functions.Func1;

import com.miribex.model.table.Song;
import com.miribex.uparty.api.ServiceFactory;
import com.miribex.uparty.cache.KtvRoomCache;

import java.util.List;

/**
 * [Inner] After getting the current song's info, fetches the added songs.
 */
class AddedSongsMapper implements Func1<Song, Observable<List<Song>>> {
    //  Const Variables
    final SongPresenter presenter;
    final int roomId;

    AddedSongsMapper(SongPresenter presenter, int roomId) {
        this.presenter = presenter;
        this.roomId = roomId;
    }

    @Override
    public Observable<List<Song>> call(Song song) {
        return fetchAddedSongs(song); // Fetch songs
    }

    /**
     * 获取己点歌曲
     */
    public Observable<List<Song>> fetchAddedSongs(Song song) {
        KtvRoomCache.getInstance().setCurrentSong(song);
        return ServiceFactory.getKtvService().getAddedToListSongs(roomId);
    }
}
