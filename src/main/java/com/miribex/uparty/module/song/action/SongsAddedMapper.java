package com.miribex.uparty.module.song.action;

import rx.Observable;
import rx.functions.Func1;

import com.miribex.model.table.Song;
import com.miribex.uparty.api.ServiceFactory;
import com.miribex.uparty.cache.KtvRoomCache;

import java.util.List;

/**
 * Caches the incoming song as current, then fetches the added list. skipSong relies on
 * this to fill the cache before PlaylistSubscriber runs.
 */
class SongsAddedMapper implements Func1<Song, Observable<List<Song>>> {
    //  Const Variables
    final SongPresenter presenter;
    final int roomId;

    SongsAddedMapper(SongPresenter presenter, int roomId) {
        this.presenter = presenter;
        this.roomId = roomId;
    }

    @Override
    public Observable<List<Song>> call(Song song) {
        return fetchSongsAdded(song);
    }

    /**
     * 获取己点歌曲
     */
    public Observable<List<Song>> fetchSongsAdded(Song song) {
        KtvRoomCache.getInstance().setCurrentSong(song);
        return ServiceFactory.getKtvService().getSongsAddedToList(roomId);
    }
}
