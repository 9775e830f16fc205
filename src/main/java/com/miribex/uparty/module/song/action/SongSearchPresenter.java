/*
 * Starts the song-search network requests for a BaseView. Each public method builds its
 * parameters, may show loading, and runs a request from ServiceFactory.getSongSearchService() on
 * the io scheduler. The result is delivered on the Android main thread to an observer in this
 * package, and the Subscription is added to the inherited subscriptions collection. Every public
 * method is gated by checkNetworkAndNotify, either directly or through doSearchSongs. Chained
 * searches pass intermediate results through KtvRoomCache or the SingerType table before the final
 * observer reads them, so the flatMap order matters.
 */
package com.miribex.uparty.module.song.action;

import com.miribex.model.entity.SearchParams;
import com.miribex.model.entity.SongSearchParams;
import com.miribex.uparty.api.ServiceFactory;
import com.miribex.uparty.base.BaseView;
import com.miribex.uparty.cache.UserSession;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 搜索相关操作
 */
public class SongSearchPresenter<V extends BaseView> extends SongPresenter<V> {
    /**
     * 查询歌曲的语言类型
     */
    public void loadLanguageTypes() {
        // When checkNetworkAndNotify returns true, no loading is shown and no request is made.
        if (checkNetworkAndNotify()) {
            return;
        }

        getView().showLoading();
        Subscription subscription = ServiceFactory.getSongSearchService().getSongLanguageTypes()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LanguageTypesObserver(this, this));
        subscriptions.add(subscription);
    }

    /**
     * 查询歌曲分类
     */
    public void loadCategories() {
        if (checkNetworkAndNotify()) {
            return;
        }

        getView().showLoading();
        Subscription subscription = ServiceFactory.getSongSearchService().getSongCategories()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CategoriesObserver(this, this));
        subscriptions.add(subscription);
    }

    /**
     * 查询歌手分类
     */
    public void loadSingerTypes() {
        if (checkNetworkAndNotify()) {
            return;
        }

        getView().showLoading();
        // The raw list is first saved and sorted by SingerTypesBuildFunc, so SingerTypesObserver
        // receives SingerType rows rather than strings.
        Subscription subscription = ServiceFactory.getSongSearchService().getSingerTypes()
                .flatMap(new SingerTypesBuildFunc(this))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingerTypesObserver(this, this));
        subscriptions.add(subscription);
    }

    /**
     * 根据类型查询歌手
     */
    public void searchSingers(String keyword) {
        // searchSingers uses SearchParams.ofType, while searchSingerByInitial uses ofKeyword. Both
        // ask for page 1 with loading shown; their paged variants pass the caller's page and show
        // no loading.
        if (!checkNetworkAndNotify()) {
            SearchParams params = SearchParams.ofType(keyword, 1);
            doSearchSingers(params, true);
        }
    }

    /**
     * 歌手分类的歌手分页查询
     */
    public void searchSingersPaged(String keyword,int page){
        if (!checkNetworkAndNotify()) {
            SearchParams params = SearchParams.ofType(keyword, page);
            doSearchSingers(params, false);
        }
    }

    /**
     * 根据歌手名首字母查询歌手
     *
     * @param start 首字母
     */
    public void searchSingerByInitial(String start) {
        if (checkNetworkAndNotify()) {
            return;
        }
        SearchParams params = SearchParams.ofKeyword(start, 1);
        doSearchSingers(params, true);
    }

    /**
     * 根据歌手名首字母进行分页查询
     */
    public void searchSingerByInitialPaged(String start, int page) {
        if (checkNetworkAndNotify()) {
            return;
        }

        SearchParams params = SearchParams.ofKeyword(start, page);
        doSearchSingers(params, false);
    }

    /**
     * 根据查询词查询歌手
     *
     * @param showProgress true 查询开始时显示加载进度
     */
    private void doSearchSingers(final SearchParams params, final boolean showProgress) {
        // doSearchSingers does no network check of its own; every caller has already run
        // checkNetworkAndNotify.
        int userId = UserSession.getInstance().getUserId();
        if (showProgress) {
            getView().showLoading();
        }
        Subscription subscription = ServiceFactory.getSongSearchService().searchSinger(userId, params)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingerResultObserver(this, this));
        subscriptions.add(subscription);
    }

    /**
     * 根据查询词查询歌手及歌曲
     */
    public void searchSingerAndSongs(String keyword, int type, final boolean showProgress) {
        if (checkNetworkAndNotify()) {
            return;
        }
        final int userId = UserSession.getInstance().getUserId();
        if (showProgress) {
            getView().showLoading();
        }
        // Three requests run in sequence. First a singer search with ofKeywordSmall. Then
        // SingerSongsFunc caches the singers and runs a keyword song search. Then SongPageFunc
        // caches those songs and runs a search with ofSinger(type, keyword). RecommendObserver
        // merges the cached values with the last response. type also serves as the tab index.
        Subscription subscription = ServiceFactory.getSongSearchService().searchSinger(userId, SearchParams.ofKeywordSmall(keyword, type))
                .flatMap(new SingerSongsFunc(this, userId, type, keyword))
                .flatMap(new SongPageFunc(this, userId, type, keyword))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RecommendObserver(this, this, type));
        subscriptions.add(subscription);
    }

    /**
     * 根据类型查询歌曲
     *
     * @param keyword    关键字
     * @param categoryId 类型
     */
    public void searchSongsByCategory(String keyword, int categoryId, final boolean showProgress) {
        // The category, singer and language searches differ only in their SongSearchParams
        // factory. The network check, loading and delivery all happen in doSearchSongs.
        SongSearchParams params = SongSearchParams.ofCategory(categoryId, keyword);
        doSearchSongs(params, showProgress);
    }

    /**
     * 根据歌手查询歌曲
     *
     * @param keyword  关键字
     * @param singerId 歌手ID
     */
    public void searchSongsBySinger(String keyword, int singerId, final boolean showProgress) {
        SongSearchParams params = SongSearchParams.ofSinger(singerId, keyword);
        doSearchSongs(params, showProgress);
    }

    /**
     * 根据语言类型查询歌曲
     *
     * @param keyword    关键字
     * @param languageId 语言id
     */
    public void searchSongsByLanguage(String keyword, int languageId, final boolean showProgress) {
        SongSearchParams params = SongSearchParams.ofLanguage(languageId, keyword);
        doSearchSongs(params, showProgress);
    }

    /**
     * 根据查询词查询歌曲
     *
     * @param showProgress true 查询开始时显示加载进度
     */
    private void doSearchSongs(final SongSearchParams params, final boolean showProgress) {
        if (checkNetworkAndNotify()) {
            return;
        }
        int userId = UserSession.getInstance().getUserId();
        if (showProgress) {
            getView().showLoading();
        }
        Subscription subscription = ServiceFactory.getSongSearchService().searchSong(userId, params)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SongSearchSubscriber(this));
        subscriptions.add(subscription);
    }

    /**
     * 加载默认歌曲, 再查询歌手名作为热门词
     */
    public void loadDefaultSongs() {
        if (checkNetworkAndNotify()) {
            return;
        }
        final int userId = UserSession.getInstance().getUserId();

        // Loading is always shown here; SingerNamesObserver hides it once the singer search
        // finishes.
        getView().showLoading();
        // userId becomes SongToSingerFunc's count and then the first argument of searchSinger.
        // SongToSingerFunc first caches the home song names as hot words, and SingerNamesObserver
        // puts the singer names in front of them.
        Subscription subscription = ServiceFactory.getSongSearchService().searchSong(userId, SongSearchParams.homeSmall())
                .flatMap(new SongToSingerFunc(this, userId))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingerNamesObserver(this, this));
        subscriptions.add(subscription);
    }

    /**
     * 加载月排行榜
     *
     * @param page     页码
     */
    public void loadHotSongs(int page, boolean showProgress) {
        // The four ranking loaders differ only in their SongSearchParams factory and pass the
        // caller's page through.
        SongSearchParams params = SongSearchParams.ofMonthRank(page);
        doSearchSongs(params, showProgress);
    }

    /**
     * 加载周排行榜
     *
     * @param page     页码
     */
    public void loadNewSongs(int page, boolean showProgress) {
        SongSearchParams params = SongSearchParams.ofWeekRank(page);
        doSearchSongs(params, showProgress);
    }

    /**
     * 加载国语歌排行榜
     *
     * @param page     页码
     */
    public void loadMandarinSongs(int page, boolean showProgress) {
        SongSearchParams params = SongSearchParams.ofMandarin(page);
        doSearchSongs(params, showProgress);
    }

    /**
     * 加载粤语歌排行榜
     *
     * @param page     页码
     */
    public void loadCantoneseSongs(int page, boolean showProgress) {
        SongSearchParams params = SongSearchParams.ofCantonese(page);
        doSearchSongs(params, showProgress);
    }
}
