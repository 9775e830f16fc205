/*
 * Shows the user's favorite songs in one list without paging gestures, with the search layout
 * hidden. onCreate binds the views and builds an adapter seeded with KtvRoomCache's added,
 * photo-show and favorite ids. onPostCreate asks the presenter to load the favorites, and the
 * first showSongList attaches that adapter to the list. Later lists, cache change callbacks and
 * un-favorite results all update the same adapter, so songAdapter must exist before any of them
 * arrive.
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

import com.miribex.uparty.base.BasePresenter;
import com.miribex.model.table.Song;
import com.miribex.uparty.R;
import com.miribex.uparty.cache.KtvRoomCache;
import com.miribex.uparty.module.song.action.SongPresenter;
import com.miribex.uparty.module.song.adapter.CustomSongListAdapter;
import com.miribex.uparty.module.song.view.SongListView;
import com.miribex.uparty.widgets.pulltorefresh.VerticalRecyclerView;

import java.util.List;

/**
 * 我的收藏歌曲页面
 */
public class FavoriteSongsActivity extends BaseSongListActivity implements SongListView {
  @Bind(R.id.searchList) VerticalRecyclerView searchList;
  @Bind(R.id.titleView) TextView titleView;

  /**
   * Created in setupSongList during onCreate. The list and cache callbacks below dereference it
   * without a null check.
   */
  private CustomSongListAdapter songAdapter;

  @NonNull @Override public BasePresenter createPresenter() {
    return newSongPresenter();
  }

  @NonNull public SongPresenter<SongListView> newSongPresenter() {
    return new SongPresenter<>();
  }

  public static void start(Context context) {
    context.startActivity(new Intent(context, FavoriteSongsActivity.class));
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_song_about_list);
    ButterKnife.bind(this);
    // Must run after ButterKnife.bind, because setupSongList uses titleView and searchList,
    // which are null until then.
    setupSongList();
  }

  @Override protected boolean shouldHideSearchLayout() {
    return true;
  }

  private void setupSongList() {
    titleView.setText(R.string.my_favorite_songs);
    // Pull-to-refresh and load-more are both switched off, so the list shows only what a load
    // delivers through showSongList.
    searchList.setPullRefreshEnabled(false);
    searchList.setLoadingMoreEnabled(false);
    searchList.setLayoutManager(new LinearLayoutManager(getBaseContext()));
    songAdapter = new CustomSongListAdapter();
    KtvRoomCache ktvRoomCache = KtvRoomCache.getInstance();
    // Fills the adapter's id sets from the cache before it has any songs, so the first list drawn
    // already marks added, photo-show and favorite songs.
    songAdapter.updateAllIds(ktvRoomCache.getAddedSongIds(),
        ktvRoomCache.getPhotoShowSongs(), ktvRoomCache.getFavoriteSongIds());
  }

  /**
   * The load starts here, after the base class's onPostCreate, rather than in onCreate. The cast
   * assumes getPresenter returns the SongPresenter built by createPresenter.
   */
  @Override protected void onPostCreate(Bundle savedInstanceState) {
    super.onPostCreate(savedInstanceState);
    ((SongPresenter) getPresenter()).loadFavoriteSongs(true);
  }

  @Override protected void onFavoriteSongIdsChanged(List favoriteSongIds) {
    songAdapter.updateEnshrinedIds(favoriteSongIds);
  }

  @Override public void showSongList(List<Song> songs, int pageIndex) {
    // The adapter is attached only on the first result, and its listener is set before it is
    // attached. Later results replace its songs together with the favorite ids currently in the
    // cache, so marks changed in the meantime stay in step.
    if (searchList.getAdapter() == null) {
      songAdapter.setSongs(songs);
      songAdapter.setSongActionListener(this);
      searchList.setAdapter(songAdapter);
    } else {
      KtvRoomCache ktvRoomCache = KtvRoomCache.getInstance();
      songAdapter.setSongsWithEnshrinedIds(songs, ktvRoomCache.getFavoriteSongIds());
    }
  }

  @Override protected void onSongsChanged(List addedSongs, List sungSongIds, List photoShowSongs) {
    songAdapter.updateSungAndFlaggedIds(sungSongIds, photoShowSongs);
  }

  @Override public void onCancelEnshrineSuccess(Song song) {
    super.onCancelEnshrineSuccess(song);
    // Removing the song from the adapter once un-favoriting succeeds keeps the list limited to
    // favorites without a reload.
    songAdapter.removeSong(song);
  }

  @Override public void onToggleEnshrineRequested(Song song) {
    SongPresenter presenter = (SongPresenter) getPresenter();
    presenter.toggleEnshrine(song);
    // The song is added to history as part of the request itself, not when its outcome is
    // reported.
    addSongToHistory(song);
  }
}
