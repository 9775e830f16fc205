/*
 * Removes a song from the cached favourites in KtvRoomCache once the server confirms success. It
 * always passes the same response on as a one-item Observable so the chain continues; a failed
 * response leaves the cache as it was.
 */
package com.miribex.uparty.module.song.action;

import rx.Observable;
import rx.functions.Func1;

import com.miribex.model.table.Song;
import com.miribex.uparty.api.response.ApiResponse;
import com.miribex.uparty.cache.KtvRoomCache;

class RemoveFavoriteFunc implements Func1 {

    final SongPresenter presenter;
    final Song song;

    RemoveFavoriteFunc(SongPresenter presenter, Song song) {
        this.presenter = presenter;
        this.song = song;
    }

    @Override
    public Object call(Object o) {
        return removeFavorite((ApiResponse) o);
    }

    public Observable<ApiResponse> removeFavorite(ApiResponse response) {
        if (response.isSuccess()) {
            KtvRoomCache.getInstance().removeFavoriteSong(song);
        }

        return Observable.just(response);
    }

}
