/*
 * Debounced click listener on the song fragment whose accepted taps call the favorite-songs item
 * handler; taps that arrive too quickly are dropped.
 */
package com.miribex.uparty.module.song;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FavoriteSongsItemClickListener
  extends DebouncingOnClickListener
{
  final SongFragment$$ViewBinder binder;
  final SongFragment fragment;
  
  FavoriteSongsItemClickListener(SongFragment$$ViewBinder binder, SongFragment fragment)
  {
    this.binder = binder;
    this.fragment = fragment;
  }
  
  @Override
  public void doClick(View view)
  {
    this.fragment.onFavoriteSongsItemClick();
  }
}
