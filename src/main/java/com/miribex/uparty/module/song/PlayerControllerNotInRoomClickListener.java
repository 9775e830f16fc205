package com.miribex.uparty.module.song;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced binding for the player controller shown outside a room. It forwards the tap to the
 * fragment.
 */
class PlayerControllerNotInRoomClickListener
  extends DebouncingOnClickListener
{
  final SongFragment$$ViewBinder binder;
  final SongFragment fragment;
  
  PlayerControllerNotInRoomClickListener(SongFragment$$ViewBinder paramSongFragment$$ViewBinder, SongFragment paramSongFragment)
  {
    this.binder = paramSongFragment$$ViewBinder;
    this.fragment = paramSongFragment;
  }
  
  @Override
  public void doClick(View paramView)
  {
    this.fragment.onPlayerControllerNotInRoomClick();
  }
}
