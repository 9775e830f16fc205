/*
 * Runs the song and singer search screen: it starts from a launch or saved keyword, or else asks
 * the presenter for default songs. Every search goes through performSearch, which stores the
 * trimmed text as keyword and restarts at page one. The presenter answers through the
 * SongSearchView callbacks, where showSearchResults replaces or appends rows and decides whether
 * paging stays on. History reads and clears run on the io scheduler and report back on the main
 * thread.
 */
package com.miribex.uparty.module.song;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.miribex.model.table.SearchKeyword;
import com.miribex.model.table.Singer;
import com.miribex.model.table.Song;
import com.miribex.uparty.R;
import com.miribex.uparty.cache.KtvRoomCache;
import com.miribex.uparty.module.song.action.SongSearchPresenter;
import com.miribex.uparty.module.song.adapter.SongListAdapter;
import com.miribex.uparty.module.song.view.SongSearchView;
import com.miribex.uparty.module.user.NeedMoreSongsActivity;
import com.miribex.uparty.util.StringUtils;
import com.miribex.uparty.widgets.pulltorefresh.VerticalRecyclerView;

import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 歌曲、歌手搜索：空关键字时显示热门词，输入框获得焦点时显示搜索历史，回车或“搜索”按钮查询歌手及歌曲。
 */
public class SearchSongActivity extends BaseSongListActivity<SongSearchView, SongSearchPresenter<SongSearchView>>
        implements SongSearchView, XRecyclerView.LoadingListener, SongListAdapter.OnClearHistoryListener,
        SongListAdapter.OnKeywordClickListener, SongListAdapter.OnHistoryKeywordListener,
        SongListAdapter.OnSingerClickListener, SongListAdapter.OnMoreSingerListener,
        SongListAdapter.OnEmptyStateListener {
    /**
     * One key serves both the launch intent extra and the saved instance state.
     */
    private static final String EXTRA_KEYWORD = "extra_keyword";

    EditText inputView;
    VerticalRecyclerView searchList;
    View songController;

    SongListAdapter adapter;
    /**
     * The last submitted search term, not the live input; null after the input is cleared or
     * reset.
     */
    private String keyword;
    /**
     * Last page that returned songs; load-more asks for the one after it.
     */
    private int currentPage = 1;

    public static void start(Context context) {
        context.startActivity(new Intent(context, SearchSongActivity.class));
    }

    /** 按歌手名搜索 */
    public static void startWithSinger(Context context, String singerName) {
        startSearch(context, singerName);
    }

    /** 按关键字搜索 */
    public static void startSearch(Context context, String keyword) {
        context.startActivity(new Intent(context, SearchSongActivity.class).putExtra(EXTRA_KEYWORD, keyword));
    }

    @NonNull
    @Override
    public SongSearchPresenter<SongSearchView> createPresenter() {
        return new SongSearchPresenter<>();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        keyword = getIntent().getStringExtra(EXTRA_KEYWORD);
        // Saved state wins over the intent, and since onSaveInstanceState always writes the key, a
        // null saved keyword replaces a launch keyword on restore.
        if (savedInstanceState != null) {
            keyword = savedInstanceState.getString(EXTRA_KEYWORD);
        }
        setContentView(R.layout.activity_search_song);
        // Binding must follow setContentView so the views exist before setupViews uses them.
        ButterKnife.bind(this);
        setupViews();
    }

    private void setupViews() {
        // songCountView is looked up and filled by BaseSongAboutListActivity.onContentChanged.
        inputView.setOnKeyListener(new SearchSongKeyListener(this));
        songCountView.setOnClickListener(new SearchSongListClickListener(this));
        songController.setOnClickListener(new SearchSongPlayerClickListener(this));
        searchList.setLayoutManager(new LinearLayoutManager(this));
        // Load-more starts off and is switched on only by showSearchResults when a page brings
        // songs.
        searchList.setPullRefreshEnabled(false);
        searchList.setLoadingMoreEnabled(false);
        searchList.setLoadingListener(this);
        adapter = new SongListAdapter(Glide.with(this));
        // Initial song states come from the room cache; later changes arrive through
        // onSongsChanged and onFavoriteSongIdsChanged.
        adapter.setSongStatus(KtvRoomCache.getInstance().getAddedSongIds(),
                KtvRoomCache.getInstance().getPhotoShowSongs(), KtvRoomCache.getInstance().getFavoriteSongIds());
        adapter.setSongActionListener(this);
        adapter.setKeywordClickListener(this);
        adapter.setHistoryKeywordListener(this);
        adapter.setSingerClickListener(this);
        adapter.setMoreSingerListener(this);
        searchList.setAdapter(adapter);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Runs after onCreate, so the views are bound; setting the text fires the text watcher,
        // which does nothing here because the text is non-empty.
        if (StringUtils.isNotEmpty(keyword)) {
            // 带关键字打开（歌手、横幅），直接搜索
            inputView.setText(keyword);
            performSearch(true);
        } else {
            ((SongSearchPresenter) getPresenter()).loadDefaultSongs();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the submitted keyword, so text typed but never searched is not kept.
        outState.putString(EXTRA_KEYWORD, keyword);
    }

    public void onBackClick() {
        finish();
    }

    public void onSearchSongClick() {
        performSearch(true);
    }

    public void onSearchViewFocusChange(View view, boolean hasFocus) {
        // 输入框为空时显示搜索历史
        if (hasFocus && StringUtils.isEmpty(inputView.getText().toString().trim())) {
            Observable.create(new SearchKeywordOnSubscribe(this))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SearchHistoryLoadAction(this));
        }
    }

    public void onSearchKeywordChanged(CharSequence s, int start, int before, int count) {
        // Whitespace-only input counts as empty; non-empty edits never search by themselves.
        if (StringUtils.isEmpty(s.toString().trim())) {
            keyword = null;
            searchList.setLoadingMoreEnabled(false);
            adapter.showSuggest();
        }
    }

    public void performSearch(boolean showProgress) {
        String text = inputView.getText().toString().trim();
        // Blank input returns early and leaves keyword and currentPage unchanged; otherwise "  jay
        // " becomes keyword "jay" at page 1, and the keyboard is hidden before the presenter is
        // asked.
        if (StringUtils.isEmpty(text)) {
            return;
        }
        keyword = text;
        currentPage = 1;
        ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(inputView.getWindowToken(), 0);
        ((SongSearchPresenter) getPresenter()).searchSingerAndSongs(keyword, currentPage, showProgress);
    }

    /**
     * 清除搜索历史后，回到未选歌手的状态
     */
    public void resetSingerState() {
        // Clearing keyword and then the text also runs onSearchKeywordChanged, which disables
        // load-more and shows suggestions.
        keyword = null;
        inputView.setText("");
    }

    @Override
    public void onRefresh() {
    }

    /**
     * Requests currentPage + 1 without progress; after page 2 brought songs the next request is
     * page 3, and if page 3 is empty currentPage stays 2.
     */
    @Override
    public void onLoadMore() {
        ((SongSearchPresenter) getPresenter()).searchSingerAndSongs(keyword, currentPage + 1, false);
    }

    @Override
    public void showSearchResults(List<Singer> singers, List<Song> songs, int page) {
        // The load-more footer is stopped first, whatever the page holds.
        searchList.loadMoreComplete();
        // 第一页替换列表，以后的页只追加歌曲
        if (page == 1) {
            // An empty first page leaves the adapter's rows untouched and only registers the
            // empty-state listener.
            if (StringUtils.isEmpty(singers) && StringUtils.isEmpty(songs)) {
                adapter.setEmptyStateListener(this);
            } else {
                adapter.setSingersAndSongs(singers, songs);
            }
        } else if (StringUtils.isNotEmpty(songs)) {
            // Later pages append only songs, with singers passed as null.
            adapter.appendSingersAndSongs(null, songs);
        }
        if (StringUtils.isNotEmpty(songs)) {
            currentPage = page;
        }
        // Paging stays on only while the latest page brought songs, so an empty page ends
        // load-more.
        searchList.setLoadingMoreEnabled(StringUtils.isNotEmpty(songs));
    }

    @Override
    public void showHotKeywords(List<String> keywords) {
        adapter.setSuggestKeywords(keywords);
    }

    @Override
    public void showTotalCount(int page) {
        searchList.loadMoreComplete();
    }

    @Override
    public void showSongs(List<Song> songs, int total) {
        // total is not used; the list is replaced by songs.
        adapter.setSongs(songs);
    }

    @Override
    public void onKeywordClick(String keyword) {
        inputView.setText(keyword);
        performSearch(true);
    }

    @Override
    public void onHistoryKeywordClick(SearchKeyword keyword) {
        inputView.setText(keyword.keyword);
        performSearch(true);
    }

    @Override
    public void onSingerClick(Singer singer) {
        // The clicked singer's name becomes the new search text and is searched at once.
        addSongToHistory(singer);
        inputView.setText(singer.name);
        performSearch(true);
    }

    @Override
    public void onMoreSingerClick() {
        // Passes the last submitted keyword, which may differ from unsubmitted input or be null.
        SearchSingerListActivity.startWithKeyword(this, keyword);
    }

    @Override
    public void onClearHistory() {
        // Clearing runs on the io scheduler and SearchHistoryClearAction gets the result on the
        // main thread.
        Observable.create(new ClearSearchKeywordOnSubscribe(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SearchHistoryClearAction(this));
    }

    @Override
    public void onNeedMoreSongs() {
        NeedMoreSongsActivity.start(this);
    }

    @Override
    protected String getSearchKeyword() {
        // Gives the base class the submitted keyword rather than the input text.
        return keyword;
    }

    @Override
    protected void onSongsChanged(List<Song> addedSongs, List<String> addedSongIds, List<String> photoShowSongs) {
        adapter.setSongStatus(addedSongIds, photoShowSongs);
    }

    @Override
    protected void onFavoriteSongIdsChanged(List<String> favoriteSongIds) {
        adapter.setEnshrinedSongIds(favoriteSongIds);
    }
}
