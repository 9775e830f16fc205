/*
 * Second step of SongSearchPresenter.searchSingerAndSongs. It takes the singer search response,
 * stores its singers in KtvRoomCache for RecommendObserver, and then starts a song search by
 * keyword. That search's response flows on to SongPageFunc.
 */
package com.miribex.uparty.module.song.action;

import rx.Observable;
import rx.functions.Func1;

import com.miribex.model.entity.SongSearchParams;
import com.miribex.uparty.api.ServiceFactory;
import com.miribex.uparty.api.response.SingerSearchResponse;
import com.miribex.uparty.api.response.SongSearchResponse;
import com.miribex.uparty.cache.KtvRoomCache;

class SingerSongsFunc implements Func1<SingerSearchResponse, Observable<SongSearchResponse>> {
    final SongSearchPresenter presenter;
    /**
     * userId, type and keyword are fixed at construction by searchSingerAndSongs and sent
     * unchanged in the song search.
     */
    final int userId;
    final int type;
    final String keyword;
    SingerSongsFunc(SongSearchPresenter presenter, int userId, int type, String keyword) {
        this.presenter = presenter;
        this.userId = userId;
        this.type = type;
        this.keyword = keyword;

    }

    @Override
    public Observable<SongSearchResponse> call(SingerSearchResponse singerResponse) {
        return fetchSongsForSinger(singerResponse);
    }

    public Observable<SongSearchResponse> fetchSongsForSinger(SingerSearchResponse singerResponse) {
        Observable<SongSearchResponse> observable = null;
        // The singers are cached before the song search starts, so RecommendObserver can read them
        // when the last response arrives.
        if (singerResponse != null) {
            KtvRoomCache.getInstance().setSearchSingers(singerResponse.singers);
            // SongSearchParams.ofKeyword takes type and keyword, the same values the singer search
            // used.
            observable = ServiceFactory.getSongSearchService().searchSong(userId, SongSearchParams.ofKeyword(type, keyword));
        }
        return observable;
    }
}
