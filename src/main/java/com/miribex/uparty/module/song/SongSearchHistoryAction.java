/*
 * RxJava action that casts each emitted item to a song, logs the song's name and stores the song
 * as a search keyword history entry; an item of any other type fails the cast.
 */
package com.miribex.uparty.module.song;

import com.miribex.model.table.SearchKeyword;
import com.miribex.model.table.Song;

class SongSearchHistoryAction
  implements rx.functions.Action1
{
  final BaseSongAboutListActivity activity;
  
  SongSearchHistoryAction(BaseSongAboutListActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void call(Object object)
  {
    saveSearchHistory((Song)object);
  }
  
  public void saveSearchHistory(Song song)
  {
    debug.log.Logger.info("call-->保存搜索历史:" + song.songName);
    SearchKeyword.saveSongKeyword(song);
  }
}
