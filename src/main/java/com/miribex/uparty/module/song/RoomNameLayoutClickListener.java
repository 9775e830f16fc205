/*
 * Debounced click listener that passes each accepted tap on the room name layout to the fragment's
 * room-name handler.
 */
package com.miribex.uparty.module.song;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RoomNameLayoutClickListener
  extends DebouncingOnClickListener
{
  final SongFragment$$ViewBinder binder;
  final SongFragment fragment;
  
  RoomNameLayoutClickListener(SongFragment$$ViewBinder binder, SongFragment fragment)
  {
    this.binder = binder;
    this.fragment = fragment;
  }
  
  @Override
  public void doClick(View view)
  {
    this.fragment.onRoomNameLayoutClick();
  }
}
