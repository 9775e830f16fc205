/*
 * Debounced handler for the player controller shown when the user is not in a room; each accepted
 * tap calls the fragment's matching method.
 */
package com.miribex.uparty.module.song;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PlayerControllerNotInRoomClickListener
  extends DebouncingOnClickListener
{
  final SongFragment$$ViewBinder binder;
  final SongFragment fragment;
  
  PlayerControllerNotInRoomClickListener(SongFragment$$ViewBinder binder, SongFragment fragment)
  {
    this.binder = binder;
    this.fragment = fragment;
  }
  
  @Override
  public void doClick(View view)
  {
    this.fragment.onPlayerControllerNotInRoomClick();
  }
}
