/*
 * Plain click listener that opens the song search from its list activity on every tap, without
 * debouncing.
 */
package com.miribex.uparty.module.song;

import android.view.View;

class SongActivityClickListener
  implements View.OnClickListener
{
  final BaseSongAboutListActivity activity;
  
  SongActivityClickListener(BaseSongAboutListActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onClick(View view)
  {
    this.activity.openSearchSong();
  }
}
