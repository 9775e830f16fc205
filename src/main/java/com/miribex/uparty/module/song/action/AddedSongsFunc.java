/*
 * Syncs the cached queue of added songs in KtvRoomCache with a song-control response, then passes
 * that response on unchanged as a one-item Observable. Only a successful response changes the
 * cache: an order appends the song, a cancel drops it, and any other control does nothing.
 */
package com.miribex.uparty.module.song.action;

import rx.Observable;
import rx.functions.Func1;

import com.miribex.model.serializer.SongControl;
import com.miribex.model.table.Song;
import com.miribex.uparty.api.response.ApiResponse;
import com.miribex.uparty.cache.KtvRoomCache;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

class AddedSongsFunc implements Func1 {

    final SongPresenter presenter;
    final SongControl control;
    final Song song;

    AddedSongsFunc(SongPresenter presenter, SongControl control, Song song) {
        this.presenter = presenter;
        this.control = control;
        this.song = song;
    }

    @Override
    public Object call(Object o) {
        return updateAddedSongs((ApiResponse) o);
    }

    public Observable<ApiResponse> updateAddedSongs(ApiResponse response) {
        // A failed response leaves the queue untouched but still flows on below.
        if (response.isSuccess()) {
            // 更新队列
            if (control.isOrderSong()) {
                List<Song> songs = KtvRoomCache.getInstance().getAddedSongs();
                // The song is appended without a duplicate check, so a song ordered twice is
                // queued twice.
                songs.add(song);

                KtvRoomCache.getInstance().setAddedSongs(songs);
            } else if (control.isCancelSong()) {
                List<Song> songs = KtvRoomCache.getInstance().getAddedSongs();
                // The copy's iterator walks a snapshot, so removing inside the loop is allowed.
                // Every entry with the same songId goes; for example, two queued copies of one
                // song are both removed.
                List<Song> ss = new CopyOnWriteArrayList(songs);

                for (Song s : ss) {
                    if (s.songId.equals(song.songId)) {
                        ss.remove(s);
                    }
                }

                KtvRoomCache.getInstance().setAddedSongs(ss);
            }
        }

        return Observable.just(response);
    }

}
