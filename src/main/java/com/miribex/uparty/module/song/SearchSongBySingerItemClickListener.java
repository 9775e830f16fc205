package com.miribex.uparty.module.song;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced Butter Knife binding for the search-by-singer item. It only forwards the tap to the
 * fragment.
 */
class SearchSongBySingerItemClickListener
  extends DebouncingOnClickListener
{
  final SongFragment$$ViewBinder binder;
  final SongFragment fragment;
  
  SearchSongBySingerItemClickListener(SongFragment$$ViewBinder paramSongFragment$$ViewBinder, SongFragment paramSongFragment)
  {
    this.binder = paramSongFragment$$ViewBinder;
    this.fragment = paramSongFragment;
  }
  
  @Override
  public void doClick(View paramView)
  {
    this.fragment.onSearchSongBySingerItemClick();
  }
}
