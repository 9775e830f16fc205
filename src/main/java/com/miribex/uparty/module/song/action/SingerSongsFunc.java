package com.miribex.uparty.module.song.action;

import rx.Observable;
import rx.functions.Func1;

import com.miribex.model.entity.SongSearchParams;
import com.miribex.uparty.api.ServiceFactory;
import com.miribex.uparty.api.response.SingerResponse;
import com.miribex.uparty.api.response.SongResponse;
import com.miribex.uparty.cache.KtvRoomCache;

/**
 * Caches the singer result for RecommendObserver, then searches songs by keyword for this type.
 */
class SingerSongsFunc implements Func1<SingerResponse, Observable<SongResponse>> {
    final SongSearchPresenter presenter;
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
    public Observable<SongResponse> call(SingerResponse singerResponse) {
        return fetchSongsForSinger(singerResponse);
    }

    public Observable<SongResponse> fetchSongsForSinger(SingerResponse singerResponse) {
        Observable<SongResponse> observable = null;
        if (singerResponse != null) {
            // RecommendObserver reads this cache entry and caps it at 4 singers.
            KtvRoomCache.getInstance().setSearchSingers(singerResponse.singers);
            observable = ServiceFactory.getSongSearchService().searchSong(userId, SongSearchParams.ofKeyword(type, keyword));
        }
        return observable;
    }
}
