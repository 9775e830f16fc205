/*
 * Sends each debounced tap on the profile entry to the song fragment's profile handler and drops
 * repeats that come too fast.
 */
package com.miribex.uparty.module.song;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ProfileClickListener
  extends DebouncingOnClickListener
{
  final SongFragment$$ViewBinder binder;
  final SongFragment fragment;
  
  ProfileClickListener(SongFragment$$ViewBinder binder, SongFragment fragment)
  {
    this.binder = binder;
    this.fragment = fragment;
  }
  
  @Override
  public void doClick(View view)
  {
    this.fragment.onProfileClick();
  }
}
