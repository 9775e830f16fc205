/*
 * Shows a paged list of singers, opened with a type name, a language type or a keyword, fetched
 * through SongSearchPresenter and displayed by SingerTypeListAdapter. Arguments come from the
 * intent or, after recreation, from the saved bundle together with the last page that returned
 * singers. onPostCreate requests page one, and each result arrives in showSingers, which replaces
 * the list for page one and appends for later pages. onLoadMore asks for pageNumber + 1. Tapping a
 * singer records it with addSongToHistory and opens SearchSongActivity for that singer's name.
 */
package com.miribex.uparty.module.song;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.miribex.uparty.base.BasePresenter;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.miribex.model.table.Singer;
import com.miribex.uparty.R;
import com.miribex.uparty.module.song.action.SongSearchPresenter;
import com.miribex.uparty.module.song.adapter.SingerTypeListAdapter;
import com.miribex.uparty.module.song.view.SingerListView;
import com.miribex.uparty.util.StringUtils;
import com.miribex.uparty.widgets.pulltorefresh.VerticalRecyclerView;

import java.util.List;

/**
 * 搜索页面的“歌手”分页列表界面。
 */
public class SearchSingerListActivity extends BaseSongAboutListActivity implements XRecyclerView.LoadingListener, SingerTypeListAdapter.SingerClickListener, SingerListView {

    private static final String KEY_TYPE_NAME = "extra_type_name";
    private static final String KEY_LANGUAGE_TYPE = "extra_language_type";
    private static final String KEY_KEYWORD = "extra_keyword";
    /**
     * The page number is saved so load-more continues from the right page after recreation.
     */
    private static final String KEY_PAGE_NUMBER = "extra_page_number";

    @Bind(R.id.titleView) TextView titleView;
    @Bind(R.id.searchList) VerticalRecyclerView searchList;
    @Bind(R.id.searchLayout) RelativeLayout searchLayout;

    private SingerTypeListAdapter adapter;
    private String typeName;
    private String languageType;
    private String keyword;
    /**
     * Holds the last page that returned items; starting at 1 makes the first load-more request
     * page 2.
     */
    private int pageNumber = 1;

    /** 按语言的歌手列表。 */
    public static void startWithLanguageType(Context context, String languageType) {
        context.startActivity(new Intent(context, SearchSingerListActivity.class)
                .putExtra(KEY_LANGUAGE_TYPE, languageType));
    }

    /** 按歌星类型的搜索。 */
    public static void startWithTypeName(Context context, String typeName) {
        context.startActivity(new Intent(context, SearchSingerListActivity.class)
                .putExtra(KEY_TYPE_NAME, typeName));
    }

    /** 按关键字的搜索。 */
    public static void startWithKeyword(Context context, String keyword) {
        context.startActivity(new Intent(context, SearchSingerListActivity.class)
                .putExtra(KEY_KEYWORD, keyword));
    }

    @Override @NonNull public BasePresenter createPresenter() {
        return newPresenter();
    }

    @NonNull public SongSearchPresenter<SingerListView> newPresenter() {
        return new SongSearchPresenter<>();
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_song_about_list);
        // Arguments are read before setupViews, which decides from keyword and typeName whether to
        // hide the search layout.
        readArguments(savedInstanceState);
        ButterKnife.bind(this);
        setupViews();
    }

    private void readArguments(Bundle savedInstanceState) {
        typeName = getIntent().getStringExtra(KEY_TYPE_NAME);
        languageType = getIntent().getStringExtra(KEY_LANGUAGE_TYPE);
        keyword = getIntent().getStringExtra(KEY_KEYWORD);
        // Saved values replace all intent values. pageNumber is restored only here, so a fresh
        // launch keeps the default of 1.
        if (savedInstanceState != null) {
            typeName = savedInstanceState.getString(KEY_TYPE_NAME);
            languageType = savedInstanceState.getString(KEY_LANGUAGE_TYPE);
            keyword = savedInstanceState.getString(KEY_KEYWORD);
            pageNumber = savedInstanceState.getInt(KEY_PAGE_NUMBER);
        }
    }

    private void setupViews() {
        // The search layout is hidden only when both keyword and typeName are blank, such as a
        // launch with just a language type.
        if (StringUtils.isBlank(keyword) && StringUtils.isBlank(typeName)) {
            searchLayout.setVisibility(View.GONE);
        }
        // The adapter is created here but attached to the list in showSingers once the first
        // result arrives.
        adapter = new SingerTypeListAdapter(Glide.with(this));
        adapter.setSingerClickListener(this);
        searchList.setLayoutManager(new LinearLayoutManager(getBaseContext()));
        // Pull-to-refresh stays off, and load-more stays off until a non-empty page arrives in
        // showSingers.
        searchList.setPullRefreshEnabled(false);
        searchList.setLoadingMoreEnabled(false);
        searchList.setLoadingListener(this);
    }

    @Override protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(KEY_TYPE_NAME, typeName);
        outState.putString(KEY_LANGUAGE_TYPE, languageType);
        outState.putString(KEY_KEYWORD, keyword);
        outState.putInt(KEY_PAGE_NUMBER, pageNumber);
    }

    @Override protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        loadFirstPage();
    }

    private void loadFirstPage() {
        // typeName wins over keyword when both are set. If neither is set, no request is sent and
        // the title stays unchanged.
        if (StringUtils.isNotBlank(typeName)) {
            titleView.setText(typeName);
            ((SongSearchPresenter) getPresenter()).searchSingers(typeName);
        } else if (StringUtils.isNotBlank(keyword)) {
            titleView.setText(keyword);
            ((SongSearchPresenter) getPresenter()).searchSingerByInitial(keyword);
        }
    }

    @Override
    public void showSingers(List<Singer> result, int pageNumber) {
        // Attaching on first delivery keeps the list without an adapter until a result arrives.
        if (searchList.getAdapter() == null) {
            searchList.setAdapter(adapter);
        }
        if (searchList != null) {
            searchList.loadMoreComplete();
            // A non-empty page turns load-more on; an empty page leaves the current setting alone.
            if (StringUtils.isNotEmpty(result)) {
                searchList.setLoadingMoreEnabled(true);
            }
        }
        // Page one replaces the list and later pages append. pageNumber advances only when the
        // page had items, so after pages 1 and 2 an empty page 3 leaves it at 2, and the next
        // load-more asks for page 3 again.
        if (pageNumber == 1) {
            adapter.setSingers(result);
        } else {
            if (StringUtils.isNotEmpty(result)) {
                this.pageNumber = pageNumber;
            }
            adapter.appendSingers(result);
        }
    }

    /**
     * Left empty because pull-to-refresh is disabled in setupViews.
     */
    @Override public void onRefresh() { }

    /**
     * Uses the same typeName-before-keyword order as loadFirstPage and requests the page after the
     * last one that returned items.
     */
    @Override public void onLoadMore() {
        if (StringUtils.isNotBlank(typeName)) {
            titleView.setText(typeName);
            ((SongSearchPresenter) getPresenter()).searchSingersPaged(typeName, pageNumber + 1);
        } else if (StringUtils.isNotBlank(keyword)) {
            titleView.setText(keyword);
            ((SongSearchPresenter) getPresenter()).searchSingerByInitialPaged(keyword, pageNumber + 1);
        }
    }

    @Override
    public void onSingerClick(Singer singer) {
        addSongToHistory(singer);
        SearchSongActivity.startWithSinger(this, singer.name);
    }

    /**
     * Returns the keyword from launch or saved state, which is null when the screen was opened by
     * type name or language.
     */
    @Override public String getSearchKeyword() {
        return keyword;
    }
}
