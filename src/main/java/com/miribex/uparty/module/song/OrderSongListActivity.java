/*
 * Shows one kind of ordered song list in a paged list, with the kind chosen by an int extra and
 * the songs fetched through a SongSearchPresenter. A static starter puts the kind and the title in
 * the Intent. onCreate reads them, with saved state taking precedence, then inflates and binds the
 * layout and sets up the list; onPostCreate asks for page 1. Results come back through showSongs,
 * which replaces or appends rows and turns on load-more once a first page has rows; onLoadMore
 * then asks for the next page. Song status and favorite ids are seeded from KtvRoomCache and
 * refreshed by the change callbacks.
 */
package com.miribex.uparty.module.song;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.miribex.model.table.Song;
import com.miribex.uparty.R;
import com.miribex.uparty.cache.KtvRoomCache;
import com.miribex.uparty.module.song.action.SongSearchPresenter;
import com.miribex.uparty.module.song.adapter.SongListAdapter;
import com.miribex.uparty.module.user.NeedMoreSongsActivity;
import com.miribex.uparty.util.StringUtils;
import com.miribex.uparty.widgets.pulltorefresh.VerticalRecyclerView;

import java.util.List;

public class OrderSongListActivity extends BaseSongListActivity
        implements XRecyclerView.LoadingListener, SongListAdapter.OnEmptyStateListener, OrderSongListView {
    /**
     * Keys shared by the launch Intent and the saved-state Bundle, so readArguments and
     * onSaveInstanceState use one name per value.
     */
    private static final String EXTRA_TITLE = "title";
    private static final String EXTRA_ORDER_TYPE = "extra_order_type";
    /**
     * Codes for the list kind; loadSongs maps each code to one presenter call, and a code outside
     * 1 to 5 loads nothing.
     */
    private static final int ORDER_TYPE_HOT = 1;
    private static final int ORDER_TYPE_NEW = 2;
    private static final int ORDER_TYPE_MANDARIN = 3;
    private static final int ORDER_TYPE_CANTONESE = 4;
    private static final int ORDER_TYPE_LAST_SUGGEST = 5;
    @Bind(R.id.titleView)
    TextView titleView;
    @Bind(R.id.searchList)
    VerticalRecyclerView searchList;
    private SongListAdapter songListAdapter;
    /**
     * Last page that returned rows, or the page onLoadMore is asking for. It starts at 1 and is
     * not saved, so a recreated screen begins again at page 1.
     */
    private int currentPage = 1;
    private int orderType;
    private String title;

    /**
     * The starters differ only in the order-type code: for example, startHotSongs sends 1, which
     * loadSongs routes to loadHotSongs.
     */
    public static void startHotSongs(Context context, String title) {
        context.startActivity(new Intent(context, OrderSongListActivity.class)
                .putExtra(EXTRA_ORDER_TYPE, ORDER_TYPE_HOT)
                .putExtra(EXTRA_TITLE, title));
    }

    public static void startNewSongs(Context context, String title) {
        context.startActivity(new Intent(context, OrderSongListActivity.class)
                .putExtra(EXTRA_ORDER_TYPE, ORDER_TYPE_NEW)
                .putExtra(EXTRA_TITLE, title));
    }

    public static void startMandarinSongs(Context context, String title) {
        context.startActivity(new Intent(context, OrderSongListActivity.class)
                .putExtra(EXTRA_ORDER_TYPE, ORDER_TYPE_MANDARIN)
                .putExtra(EXTRA_TITLE, title));
    }

    public static void startCantoneseSongs(Context context, String title) {
        context.startActivity(new Intent(context, OrderSongListActivity.class)
                .putExtra(EXTRA_ORDER_TYPE, ORDER_TYPE_CANTONESE)
                .putExtra(EXTRA_TITLE, title));
    }

    public static void startLastSuggestSongs(Context context, String title) {
        context.startActivity(new Intent(context, OrderSongListActivity.class)
                .putExtra(EXTRA_ORDER_TYPE, ORDER_TYPE_LAST_SUGGEST)
                .putExtra(EXTRA_TITLE, title));
    }

    @NonNull
    public SongSearchPresenter<OrderSongListView> newSongSearchPresenter() {
        // Builds a new presenter on each call; createPresenter delegates here.
        return new SongSearchPresenter<OrderSongListView>();
    }

    @Override
    protected boolean shouldHideSearchLayout() {
        // Gives the same answer for every order type.
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setupSongList, which reads title.
        readArguments(savedInstanceState);
        setContentView(R.layout.activity_category_song_list);
        ButterKnife.bind(this);
        setupSongList();
    }

    @NonNull
    @Override
    public SongSearchPresenter<OrderSongListView> createPresenter() {
        return newSongSearchPresenter();
    }

    /**
     * Intent extras are read first; a missing order-type extra defaults to ORDER_TYPE_NEW.
     */
    private void readArguments(Bundle savedInstanceState) {
        title = getIntent().getStringExtra(EXTRA_TITLE);
        orderType = getIntent().getIntExtra(EXTRA_ORDER_TYPE, ORDER_TYPE_NEW);
        // onSaveInstanceState always writes both keys, so on recreation the saved values replace
        // whatever the Intent carries.
        if (savedInstanceState != null) {
            title = savedInstanceState.getString(EXTRA_TITLE);
            orderType = savedInstanceState.getInt(EXTRA_ORDER_TYPE);
        }
    }

    private void setupSongList() {
        titleView.setText(title);
        searchList.setLayoutManager(new LinearLayoutManager(OrderSongListActivity.this));
        // Pull-to-refresh stays off, and load-more stays off until showSongs sees a non-empty
        // first page, so onLoadMore cannot fire before page 1 has rows.
        searchList.setPullRefreshEnabled(false);
        searchList.setLoadingMoreEnabled(false);
        searchList.setLoadingListener(this);
        songListAdapter = new SongListAdapter(Glide.with(this));
        // Adapter flags start from the KtvRoomCache snapshot; onSongsChanged and
        // onFavoriteSongIdsChanged keep them current afterward.
        songListAdapter.setSongStatus(KtvRoomCache.getInstance().getAddedSongIds(), KtvRoomCache.getInstance().getPhotoShowSongs());
        songListAdapter.setEnshrinedSongIds(KtvRoomCache.getInstance().getFavoriteSongIds());
        songListAdapter.setSongActionListener(this);
        searchList.setAdapter(songListAdapter);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(EXTRA_TITLE, title);
        outState.putInt(EXTRA_ORDER_TYPE, orderType);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // The first fetch runs after onCreate has built the list, with currentPage at 1 and
        // isRefresh true.
        loadSongs(currentPage, true);
    }

    private void loadSongs(int page, boolean isRefresh) {
        // The presenter is cast to the raw SongSearchPresenter to reach the per-kind loaders; the
        // same page and isRefresh go to whichever branch matches orderType.
        if (orderType == ORDER_TYPE_NEW) {
            ((SongSearchPresenter) getPresenter()).loadNewSongs(page, isRefresh);
        } else if (orderType == ORDER_TYPE_HOT) {
            ((SongSearchPresenter) getPresenter()).loadHotSongs(page, isRefresh);
        } else if (orderType == ORDER_TYPE_MANDARIN) {
            ((SongSearchPresenter) getPresenter()).loadMandarinSongs(page, isRefresh);
        } else if (orderType == ORDER_TYPE_CANTONESE) {
            ((SongSearchPresenter) getPresenter()).loadCantoneseSongs(page, isRefresh);
        } else if (orderType == ORDER_TYPE_LAST_SUGGEST) {
            ((SongSearchPresenter) getPresenter()).loadLastSuggestSongs(page, 10, isRefresh);
        }
    }

    @Override
    public void showSongs(List<Song> list, int page) {
        if (searchList != null) {
            // Ends any load-more spinner whether or not the reply has rows.
            searchList.loadMoreComplete();
        }
        // Load-more is switched on only by a first page with rows; an empty first page leaves it
        // off.
        if (page == 1 && StringUtils.isNotEmpty(list)) {
            searchList.setLoadingMoreEnabled(true);
        }
        // Page 1 replaces the list and later pages append. A non-empty reply sets currentPage to
        // the page it came for. An empty first page shows the empty state; an empty later page
        // keeps the list and leaves currentPage where onLoadMore moved it.
        if (StringUtils.isNotEmpty(list)) {
            currentPage = page;
            if (page == 1) {
                songListAdapter.setSongs(list);
            } else {
                songListAdapter.appendSongs(list);
            }
        } else if (page == 1) {
            songListAdapter.setEmptyStateListener(this);
        }
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {
        // The page advances before the request. For example, after page 1 this asks for page 2; if
        // that reply is empty, currentPage stays at 2 and the next load-more asks for 3.
        currentPage++;
        loadSongs(currentPage, false);
    }

    @Override
    protected void onSongsChanged(List list, List addedSongIds, List photoShowSongs) {
        // The base class runs first, then the adapter gets the new added and photo-show lists.
        super.onSongsChanged(list, addedSongIds, photoShowSongs);
        songListAdapter.setSongStatus(addedSongIds, photoShowSongs);
    }

    @Override
    protected void onFavoriteSongIdsChanged(List favoriteSongIds) {
        // Replaces the adapter's favorite ids with the new list.
        songListAdapter.setEnshrinedSongIds(favoriteSongIds);
    }

    @Override
    public void onNeedMoreSongs() {
        // The adapter gets this activity as its empty-state listener only after an empty first
        // page.
        NeedMoreSongsActivity.start(this);
    }
}
