/*
 * Debounced listener for the search-by-category item; each accepted tap calls the fragment's
 * category search handler, and taps that come too quickly are dropped.
 */
package com.miribex.uparty.module.song;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SearchSongByCategoryItemClickListener
  extends DebouncingOnClickListener
{
  final SongFragment$$ViewBinder binder;
  final SongFragment fragment;
  
  SearchSongByCategoryItemClickListener(SongFragment$$ViewBinder binder, SongFragment fragment)
  {
    this.binder = binder;
    this.fragment = fragment;
  }
  
  @Override
  public void doClick(View view)
  {
    this.fragment.onSearchSongByCategoryItemClick();
  }
}
