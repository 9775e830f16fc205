package com.miribex.uparty.module.song;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Butter Knife binding for the profile entry. Its debouncing base stops double taps from reaching
 * the fragment twice.
 */
class ProfileClickListener
  extends DebouncingOnClickListener
{
  final SongFragment$$ViewBinder binder;
  final SongFragment fragment;
  
  ProfileClickListener(SongFragment$$ViewBinder paramSongFragment$$ViewBinder, SongFragment paramSongFragment)
  {
    this.binder = paramSongFragment$$ViewBinder;
    this.fragment = paramSongFragment;
  }
  
  @Override
  public void doClick(View paramView)
  {
    this.fragment.onProfileClick();
  }
}
