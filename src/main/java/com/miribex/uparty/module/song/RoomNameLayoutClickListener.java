package com.miribex.uparty.module.song;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced Butter Knife binding for the room name layout. Repeat taps are dropped before reaching
 * the fragment.
 */
class RoomNameLayoutClickListener
  extends DebouncingOnClickListener
{
  final SongFragment$$ViewBinder binder;
  final SongFragment fragment;
  
  RoomNameLayoutClickListener(SongFragment$$ViewBinder paramSongFragment$$ViewBinder, SongFragment paramSongFragment)
  {
    this.binder = paramSongFragment$$ViewBinder;
    this.fragment = paramSongFragment;
  }
  
  @Override
  public void doClick(View paramView)
  {
    this.fragment.onRoomNameLayoutClick();
  }
}
