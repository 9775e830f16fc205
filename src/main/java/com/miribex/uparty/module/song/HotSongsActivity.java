/*
 * Hot songs page: a list of chart entries from HotSuggestAdapter plus a search entry. onCreate
 * binds the views, sets the title and attaches the suggestion adapter with this activity as its
 * click listener. onPostCreate then asks the presenter for the total rank songs of page pageIndex.
 * Tapping a chart entry opens OrderSongListActivity through the starter that matches the entry's
 * name, and tapping search opens SearchSongActivity.
 */
package com.miribex.uparty.module.song;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.miribex.uparty.base.BasePresenter;
import com.miribex.model.entity.BrandLogo;
import com.miribex.uparty.R;
import com.miribex.uparty.module.song.action.SongPresenter;
import com.miribex.uparty.module.song.adapter.HotSuggestAdapter;
import com.miribex.uparty.module.song.view.SongBaseView;

/**
 * 热门金曲页面
 */
public class HotSongsActivity extends BaseSongAboutListActivity
    implements HotSuggestAdapter.OnSuggestClickListener, SongBaseView {
  @Bind(R.id.titleView) TextView titleView;
  @Bind(R.id.suggestListView) RecyclerView suggestListView;

  private HotSuggestAdapter suggestAdapter;

  @NonNull @Override public BasePresenter createPresenter() {
    return newPresenter();
  }

  public static void start(Context context) {
    context.startActivity(new Intent(context, HotSongsActivity.class));
  }

  @NonNull public SongPresenter<SongBaseView> newPresenter() {
    return new SongPresenter<>();
  }

  /**
   * Page numbers here start at 1. This is the page requested in onPostCreate.
   */
  private int pageIndex = 1;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_hot_songs);
    ButterKnife.bind(this);
    // initTitle also wires the list through setupSuggestList, so it has to follow bind.
    initTitle();
  }

  private void initTitle() {
    titleView.setText(R.string.hot_order_list);
    setupSuggestList();
  }

  private void setupSuggestList() {
    suggestListView.setLayoutManager(new LinearLayoutManager(this));
    suggestAdapter = new HotSuggestAdapter();
    suggestAdapter.setOnSuggestClickListener(this);
    suggestListView.setAdapter(suggestAdapter);
  }

  /**
   * The rank load runs after the base class's onPostCreate and assumes the presenter is the
   * SongPresenter made by newPresenter.
   */
  @Override protected void onPostCreate(Bundle savedInstanceState) {
    super.onPostCreate(savedInstanceState);
    ((SongPresenter) getPresenter()).loadTotalRankSongs(pageIndex);
  }

  @OnClick(R.id.searchSongView) public void onSearchSongClick() {
    SearchSongActivity.start(this);
  }

  /**
   * Dispatches on the entry's exact display name. Each of the four known names opens
   * OrderSongListActivity through its own starter, with the name passed as the page title. A null
   * entry or any other name does nothing, so an entry whose name differs even slightly from these
   * literals opens nothing.
   */
  @Override public void onSuggestClick(BrandLogo song) {
    if (song != null) {
      if (song.name.equals("评分热歌榜")) {
        OrderSongListActivity.startHotSongs(HotSongsActivity.this, song.name);
      } else if (song.name.equals("国语排行")) {
        OrderSongListActivity.startMandarinSongs(HotSongsActivity.this, song.name);
      } else if (song.name.equals("KTV新歌榜")) {
        OrderSongListActivity.startNewSongs(HotSongsActivity.this, song.name);
      } else if (song.name.equals("粤语排行")) {
        OrderSongListActivity.startCantoneseSongs(HotSongsActivity.this, song.name);
      }

    }
  }
}
