/*
 * When the room info panel is hidden and the song user guide is not needed, starts the fragment's
 * room-info animation.
 */
package com.miribex.uparty.module.song;

import com.miribex.model.entity.Room;
import com.miribex.uparty.cache.GuideSettings;

class ShowTipRunnable
  implements Runnable
{
  final SongFragment fragment;
  
  ShowTipRunnable(SongFragment fragment)
  {
    this.fragment = fragment;
  }
  
  @Override
  public void run()
  {
    Room room = this.fragment.roomManager.getRoomInfo();
    // A missing room counts as not nearly expired, so true is passed.
    boolean bool = room != null ? room.isNearlyExpired() : false;
    if ((!this.fragment.roomInfoShowing) && (!GuideSettings.getInstance().getNeedSongUserGuide())) {
      this.fragment.animateRoomInfo(!bool);
    }
  }
}
