/*
 * Lets the user pick songs by language or by category within one list. The start method chosen
 * sets the mode. The list first shows the languages or categories in a grid. A tap switches it to
 * a paged song list for that name, and back returns to the grid. selectedName records which of the
 * two states is showing. Song pages are requested with currentPage and come back through
 * showSongs, which replaces or appends. Song status from KtvRoomCache is given to the song adapter
 * at creation and updated by the change callbacks.
 */
package com.miribex.uparty.module.song;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.miribex.model.entity.DicItem;
import com.miribex.model.table.Song;
import com.miribex.uparty.R;
import com.miribex.uparty.cache.KtvRoomCache;
import com.miribex.uparty.module.song.action.SongSearchPresenter;
import com.miribex.uparty.module.song.adapter.SongLanguageListAdapter;
import com.miribex.uparty.module.song.adapter.SongListAdapter;
import com.miribex.uparty.module.song.view.LanguageCategoryView;
import com.miribex.uparty.module.song.view.SongCollectionView;
import com.miribex.uparty.module.user.NeedMoreSongsActivity;
import com.miribex.uparty.util.StringUtils;
import com.miribex.uparty.widgets.pulltorefresh.VerticalRecyclerView;

import java.util.List;

/**
 * 按语种或分类点歌：先列出语种（分类），点击后在同一列表中分页显示其歌曲，返回键回到语种（分类）。
 */
public class SongLanguageCategoryListActivity extends BaseSongListActivity
        implements LanguageCategoryView, SongCollectionView, SongLanguageListAdapter.LanguageSelectListener,
        XRecyclerView.LoadingListener, SongListAdapter.OnEmptyStateListener {
    /**
     * Holds the mode: true selects language, false selects category.
     */
    private static final String EXTRA_BY_LANGUAGE = "extra_by_language";

    /**
     * A missing extra is read as true, so the language mode is the default.
     */
    private boolean byLanguage;
    private TextView titleView;
    private VerticalRecyclerView searchList;
    /**
     * Kept for the activity's lifetime, so going back shows the grid again without reloading it.
     */
    private SongLanguageListAdapter categoryAdapter;
    private SongListAdapter songListAdapter;
    // 选中的语种（分类）名，null 表示显示语种（分类）列表
    private String selectedName;
    /**
     * One-based page of the current song list, reset to 1 whenever a name is picked.
     */
    private int currentPage = 1;

    public static void startByLanguage(Activity activity) {
        activity.startActivity(new Intent(activity, SongLanguageCategoryListActivity.class).putExtra(EXTRA_BY_LANGUAGE, true));
    }

    public static void startBySort(Activity activity) {
        activity.startActivity(new Intent(activity, SongLanguageCategoryListActivity.class).putExtra(EXTRA_BY_LANGUAGE, false));
    }

    @NonNull @Override public SongSearchPresenter<LanguageCategoryView> newPresenter() {
        return new SongSearchPresenter<>();
    }

    @Override
    protected boolean shouldHideSearchLayout() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        byLanguage = getIntent().getBooleanExtra(EXTRA_BY_LANGUAGE, true);
        setContentView(R.layout.activity_song_about_list);
        titleView = (TextView) findViewById(R.id.titleView);
        searchList = (VerticalRecyclerView) findViewById(R.id.searchList);
        searchList.setPullRefreshEnabled(false);
        searchList.setLoadingListener(this);
        categoryAdapter = new SongLanguageListAdapter();
        categoryAdapter.setListener(this);
        songListAdapter = new SongListAdapter(Glide.with(this));
        songListAdapter.setSongStatus(KtvRoomCache.getInstance().getAddedSongIds(),
                KtvRoomCache.getInstance().getPhotoShowSongs(), KtvRoomCache.getInstance().getFavoriteSongIds());
        songListAdapter.setSongActionListener(this);
        // Starts in the grid state, before any data has arrived.
        showCategoryList();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // The grid's contents are loaded once, for the mode read in onCreate.
        if (byLanguage) {
            ((SongSearchPresenter) getPresenter()).loadLanguageTypes();
        } else {
            ((SongSearchPresenter) getPresenter()).loadCategories();
        }
    }

    /**
     * Also used by onBackPressed. The layout manager is swapped for each state because the grid
     * uses three columns and the song list uses one.
     */
    private void showCategoryList() {
        selectedName = null;
        titleView.setText(byLanguage ? "歌曲语种" : "歌曲分类");
        // The grid has no paging, so load-more is turned off while it shows.
        searchList.setLoadingMoreEnabled(false);
        searchList.setLayoutManager(new GridLayoutManager(this, 3));
        searchList.setAdapter(categoryAdapter);
    }

    /**
     * Any song list from an earlier pick is cleared before page 1 is requested, so old rows never
     * mix with the new name's songs.
     */
    private void showSongList(DicItem item) {
        selectedName = item.name;
        currentPage = 1;
        titleView.setText(item.name);
        searchList.setLayoutManager(new LinearLayoutManager(this));
        songListAdapter.setSongs(null);
        searchList.setAdapter(songListAdapter);
        loadSongs(true);
    }

    /**
     * The mode picks the presenter query; both use selectedName and currentPage, so these must be
     * set before the call.
     */
    private void loadSongs(boolean showProgress) {
        if (byLanguage) {
            ((SongSearchPresenter) getPresenter()).searchSongsByLanguage(selectedName, currentPage, showProgress);
        } else {
            ((SongSearchPresenter) getPresenter()).searchSongsByCategory(selectedName, currentPage, showProgress);
        }
    }

    @Override
    public void showLanguages(List<DicItem> languages) {
        // The language list goes to the same grid adapter as the categories, through a different
        // setter.
        categoryAdapter.setSearchResults(languages);
    }

    @Override
    public void showSongCategories(List<DicItem> categories) {
        categoryAdapter.setCategories(categories);
    }

    @Override
    public void showEmpty() {
        // A no-data result is shown in the grid as an empty category list.
        categoryAdapter.setCategories(null);
    }

    @Override
    public void onSearchResultClick(DicItem language) {
        showSongList(language);
    }

    @Override
    public void onCategoryClick(DicItem category) {
        showSongList(category);
    }

    @Override
    public void showSongs(List<Song> songs, int total) {
        // The loading footer is ended first, whatever the page holds.
        searchList.loadMoreComplete();
        // 第一页替换列表，以后的页追加；空的第一页显示“需要更多歌曲”
        if (currentPage == 1) {
            if (StringUtils.isEmpty(songs)) {
                songListAdapter.setEmptyStateListener(this);
            } else {
                songListAdapter.setSongs(songs);
            }
        } else if (StringUtils.isNotEmpty(songs)) {
            songListAdapter.appendSongs(songs);
        }
        // Paging continues only while pages come back with songs. For example, pages 1 and 2 with
        // songs keep load-more on, and an empty page 3 appends nothing and turns it off.
        searchList.setLoadingMoreEnabled(StringUtils.isNotEmpty(songs));
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void onLoadMore() {
        currentPage++;
        loadSongs(false);
    }

    @Override
    public void onNeedMoreSongs() {
        NeedMoreSongsActivity.start(this);
    }

    @Override
    public void onBackPressed() {
        if (selectedName != null) {
            showCategoryList();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onSongsChanged(List addedSongs, List addedSongIds, List photoShowSongs) {
        songListAdapter.setSongStatus(addedSongIds, photoShowSongs);
    }

    @Override
    protected void onFavoriteSongIdsChanged(List favoriteSongIds) {
        songListAdapter.setEnshrinedSongIds(favoriteSongIds);
    }
}
