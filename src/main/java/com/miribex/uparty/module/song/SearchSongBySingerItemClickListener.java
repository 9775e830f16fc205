/*
 * Routes debounced taps on the search-by-singer item to the fragment's singer search handler, so
 * rapid repeat taps open it only once.
 */
package com.miribex.uparty.module.song;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SearchSongBySingerItemClickListener
  extends DebouncingOnClickListener
{
  final SongFragment$$ViewBinder binder;
  final SongFragment fragment;
  
  SearchSongBySingerItemClickListener(SongFragment$$ViewBinder binder, SongFragment fragment)
  {
    this.binder = binder;
    this.fragment = fragment;
  }
  
  @Override
  public void doClick(View view)
  {
    this.fragment.onSearchSongBySingerItemClick();
  }
}
