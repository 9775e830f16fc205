/*
 * Forwards debounced taps on the already-added songs item to the song fragment's handler, ignoring
 * taps that follow one another too quickly.
 */
package com.miribex.uparty.module.song;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HadAddedSongsItemClickListener
  extends DebouncingOnClickListener
{
  final SongFragment$$ViewBinder binder;
  final SongFragment fragment;
  
  HadAddedSongsItemClickListener(SongFragment$$ViewBinder binder, SongFragment fragment)
  {
    this.binder = binder;
    this.fragment = fragment;
  }
  
  @Override
  public void doClick(View view)
  {
    this.fragment.hadAddedSongsItemClick();
  }
}
