/*
 * Final subscriber of SongSearchPresenter.loadDefaultSongs. It builds the hot-keyword list from
 * the singer names in the singer search response followed by the song names SongToSingerFunc
 * cached earlier. It stores that list back in KtvRoomCache as the hot songs and shows it on a
 * SongSearchView.
 */
package com.miribex.uparty.module.song.action;

import com.miribex.model.table.Singer;
import com.miribex.uparty.api.response.SingerSearchResponse;
import com.miribex.uparty.base.BasePresenter;
import com.miribex.uparty.base.PresenterResultSubscriber;
import com.miribex.uparty.cache.KtvRoomCache;
import com.miribex.uparty.module.song.view.SongSearchView;

import java.util.ArrayList;
import java.util.List;

class SingerNamesObserver extends PresenterResultSubscriber {
    final SongSearchPresenter presenter;
    SingerNamesObserver(SongSearchPresenter presenter, BasePresenter basePresenter) {
        super(basePresenter);
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object response) {
        handleSingerNames((SingerSearchResponse) response);
    }
    //处理歌手名
    public void handleSingerNames(SingerSearchResponse singerResponse) {
        super.onNext(singerResponse);
        presenter.getView().hideLoading();
        // Read before it is overwritten below: these are the song names SongToSingerFunc cached
        // for this same request.
        List<String> names = KtvRoomCache.getInstance().getHotSongs();
        List<String> result = new ArrayList<>();
        // Example: singers A and B with cached songs x and y give [A, B, x, y]. A null response or
        // null singer list leaves only the cached names.
        if (singerResponse != null && singerResponse.singers != null) {
            for (Singer singer : singerResponse.singers) {
                result.add(singer.name);
            }
        }

        if (names != null) {
            result.addAll(names);
        }

        // The cache is overwritten with the combined list, so the next read sees singer names
        // first.
        KtvRoomCache.getInstance().setHotSongs(result);

        if (presenter.getView() instanceof SongSearchView) {
            ((SongSearchView) presenter.getView()).showHotKeywords(result);
        }
    }
}
