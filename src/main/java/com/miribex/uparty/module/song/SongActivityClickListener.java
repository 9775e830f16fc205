package com.miribex.uparty.module.song;

import android.view.View;

/**
 * Plain listener without debouncing, so every tap reopens song search on the activity.
 */
class SongActivityClickListener
  implements View.OnClickListener
{
  final BaseSongAboutListActivity activity;
  
  SongActivityClickListener(BaseSongAboutListActivity paramBaseSongAboutListActivity)
  {
    this.activity = paramBaseSongAboutListActivity;
  }
  
  @Override
  public void onClick(View paramView)
  {
    this.activity.openSearchSong();
  }
}
