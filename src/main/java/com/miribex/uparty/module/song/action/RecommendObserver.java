/*
 * Final subscriber of SongSearchPresenter.searchSingerAndSongs. It combines the singers and songs
 * that SingerSongsFunc and SongPageFunc cached with the last song response, and shows them on a
 * SongSearchView under one tab. On error it still calls showTotalCount for that tab.
 */
package com.miribex.uparty.module.song.action;

import com.miribex.model.table.Singer;
import com.miribex.model.table.Song;
import com.miribex.uparty.api.response.SongSearchResponse;
import com.miribex.uparty.base.BasePresenter;
import com.miribex.uparty.base.BaseView;
import com.miribex.uparty.base.PresenterResultSubscriber;
import com.miribex.uparty.cache.KtvRoomCache;
import com.miribex.uparty.module.song.view.SongSearchView;
import com.miribex.uparty.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

class RecommendObserver extends PresenterResultSubscriber {
    final SongSearchPresenter presenter;
    /**
     * Tab the results belong to. The presenter passes the search type here, and the value is sent
     * with both the results and the error notice.
     */
    final int tabIndex;

    RecommendObserver(SongSearchPresenter presenter, BasePresenter basePresenter, int tabIndex) {
        super(basePresenter);
        this.presenter = presenter;
        this.tabIndex = tabIndex;
    }

    @Override
    public void onNext(Object response) {
        handleRecommend((SongSearchResponse) response);
    }

    @Override
    public void onError(Throwable e) {
        // Base error handling runs first, then a SongSearchView gets showTotalCount for this tab.
        // This path does not hide loading.
        super.onError(e);
        if (presenter.getView() instanceof SongSearchView) {
            ((SongSearchView) presenter.getView()).showTotalCount(tabIndex);
        }
    }

    //处理搜索结果, 歌手限制为4项
    public void handleRecommend(SongSearchResponse response) {
        super.onNext(response);
        List<Singer> singers = KtvRoomCache.getInstance().getSearchSingers();
        // Only the first four cached singers are shown. With 6 cached, subList(0, 4) keeps indexes
        // 0 to 3; with 4 or fewer, the list is used as it is. subList returns a view backed by the
        // cached list.
        int limit = 4;
        if (StringUtils.isNotEmpty(singers) && singers.size() > limit) {
            singers = singers.subList(0, limit);
        }
        List<Song> songs = new ArrayList<>();
        // The cached keyword-search songs are copied, so appending the response songs does not
        // change the list held in KtvRoomCache.
        songs.addAll(new ArrayList<>(KtvRoomCache.getInstance().getSearchSongs()));

        // Example: 5 cached songs and 3 in the response give 8, with the cached songs first. With
        // no cached songs, the response list itself is used, or a new empty list when the response
        // or its songs are empty.
        if (StringUtils.isEmpty(songs)) {
            songs = response != null && StringUtils.isNotEmpty(response.songs) ? response.songs : new ArrayList<Song>();
        } else {
            if (response != null) {
                if (StringUtils.isNotEmpty(response.songs)) {
                    songs.addAll(new ArrayList<>(response.songs));
                }
            }
        }

        // Loading is hidden for every view type, after the results have been handed over.
        if (presenter.getView() instanceof SongSearchView) {
            ((SongSearchView) presenter.getView()).showSearchResults(singers, songs, tabIndex);
        }
        ((BaseView)presenter.getView()).hideLoading();
    }
}
