/*
 * Writes the result of SongListSyncTask's added-songs request into the shared KtvRoomCache. A
 * delivered list replaces the cached value, and a request error sets it to null.
 */
package com.miribex.uparty.sync;

import rx.Observer;

import com.miribex.model.table.Song;
import com.miribex.uparty.cache.KtvRoomCache;

import java.util.List;

class AddedSongsSubscriber implements Observer<List<Song>> {

    final SongListSyncTask owner;

    AddedSongsSubscriber(SongListSyncTask owner) {
        this.owner = owner;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        // Errors are not logged here; the cached list is simply set to null.
        KtvRoomCache.getInstance().setAddedSongs((List<Song>) null);
    }

    @Override
    public void onNext(List<Song> songs) {
        onSongsLoaded(songs);
    }

    public void onSongsLoaded(List<Song> songs) {
        KtvRoomCache.getInstance().setAddedSongs(songs);
    }

}
