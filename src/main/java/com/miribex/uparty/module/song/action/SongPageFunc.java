/*
 * Third step of SongSearchPresenter.searchSingerAndSongs. It stores the keyword-search songs in
 * KtvRoomCache and then starts a song search built with SongSearchParams.ofSinger.
 * RecommendObserver later merges that search's response with the cached songs.
 */
package com.miribex.uparty.module.song.action;

import rx.Observable;
import rx.functions.Func1;

import com.miribex.model.entity.SongSearchParams;
import com.miribex.uparty.api.ServiceFactory;
import com.miribex.uparty.api.response.SongSearchResponse;
import com.miribex.uparty.cache.KtvRoomCache;

class SongPageFunc implements Func1<SongSearchResponse, Observable<SongSearchResponse>> {
    final SongSearchPresenter presenter;
    final int userId;
    final int type;
    final String keyword;

    SongPageFunc(SongSearchPresenter presenter, int userId, int type, String keyword) {
        this.presenter = presenter;
        this.userId = userId;
        this.type = type;
        this.keyword = keyword;
    }

    @Override
    public Observable<SongSearchResponse> call(SongSearchResponse songResponse) {
        return fetchSongPage(songResponse);
    }
    public Observable<SongSearchResponse> fetchSongPage(SongSearchResponse songResponse) {
        Observable<SongSearchResponse> observable = null;
        // The songs are cached before the next search, because RecommendObserver reads them
        // together with the next response.
        if (songResponse != null) {
            KtvRoomCache.getInstance().setSearchSongs(songResponse.songs);
            // type is passed where searchSongsBySinger passes a singer id, and keyword is passed
            // unchanged.
            observable = ServiceFactory.getSongSearchService().searchSong(userId, SongSearchParams.ofSinger(type, keyword));
        }
        return observable;
    }
}
