/*
 * flatMap step of SongSearchPresenter.loadDefaultSongs. It caches the names of the returned songs
 * as hot words in KtvRoomCache and then starts a first-page singer search. SingerNamesObserver
 * receives that singer response and combines it with the cached names.
 */
package com.miribex.uparty.module.song.action;

import rx.Observable;
import rx.functions.Func1;

import com.miribex.model.entity.SearchParams;
import com.miribex.model.table.Song;
import com.miribex.uparty.api.ServiceFactory;
import com.miribex.uparty.api.response.SingerSearchResponse;
import com.miribex.uparty.api.response.SongSearchResponse;
import com.miribex.uparty.cache.KtvRoomCache;

import java.util.ArrayList;
import java.util.List;

class SongToSingerFunc implements Func1<SongSearchResponse, Observable<SingerSearchResponse>> {
    final SongSearchPresenter presenter;
    /**
     * Value given by the caller. loadDefaultSongs passes the user id, and it becomes the first
     * argument of searchSinger.
     */
    final int count;

    SongToSingerFunc(SongSearchPresenter presenter, int count) {
        this.presenter = presenter;
        this.count = count;
    }

    @Override
    public Observable<SingerSearchResponse> call(SongSearchResponse songResponse) {
        return mapSongsToSingers(songResponse);
    }

    //缓存歌曲名, 再查询歌手
    public Observable<SingerSearchResponse> mapSongsToSingers(SongSearchResponse songResponse) {
        // Skipped when the response or its songs are null, so the cached hot words keep their
        // previous value and the singer search still runs. Example: songs x and y cache ["x",
        // "y"].
        if (songResponse != null && songResponse.songs != null) {
            List<String> arr = new ArrayList<String>();
            for (Song song : songResponse.songs) {
                arr.add(song.songName);
            }
            //缓存歌曲名
            KtvRoomCache.getInstance().setHotSongs(arr);
        }
        // Always asks for the first page of singers, whatever the song response contained.
        return ServiceFactory.getSongSearchService().searchSinger(count, SearchParams.firstPage());
    }
}
