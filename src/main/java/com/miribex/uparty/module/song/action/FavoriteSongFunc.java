/*
 * Works as a flatMap step: it stores the incoming song list as the favorites in the KtvRoomCache
 * singleton, then emits the same list unchanged as a one-item Observable.
 */
package com.miribex.uparty.module.song.action;

import rx.Observable;
import rx.functions.Func1;

import com.miribex.model.table.Song;
import com.miribex.uparty.cache.KtvRoomCache;

import java.util.List;

class FavoriteSongFunc implements Func1<List<Song>, Observable<List<Song>>> {

    final SongPresenter presenter;
    FavoriteSongFunc(SongPresenter presenter) {

        this.presenter = presenter;
    }
    @Override
    public Observable<List<Song>> call(List<Song> songs) {
        return cacheFavorites(songs);
    }

    public Observable<List<Song>> cacheFavorites(List<Song> songList) {
        KtvRoomCache.getInstance().setFavoriteSongs(songList);
        // Observable.just emits this one list and then completes, so downstream receives the same
        // instance that was cached.
        return Observable.just(songList);
    }
}
