/*
 * Forwards debounced taps on the room user count to the song fragment, dropping taps that arrive
 * too close together.
 */
package com.miribex.uparty.module.song;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RoomUserCountClickListener
  extends DebouncingOnClickListener
{
  final SongFragment$$ViewBinder binder;
  final SongFragment fragment;
  
  RoomUserCountClickListener(SongFragment$$ViewBinder binder, SongFragment fragment)
  {
    this.binder = binder;
    this.fragment = fragment;
  }
  
  @Override
  public void doClick(View view)
  {
    this.fragment.onRoomUserCountClick();
  }
}
