package com.miribex.uparty.module.song;

import com.miribex.model.table.SearchKeyword;
import com.miribex.model.table.Song;

/**
 * Saves a picked song as a search keyword.
 */
class SongSearchHistoryAction
  implements rx.functions.Action1
{
  final BaseSongAboutListActivity activity;
  
  SongSearchHistoryAction(BaseSongAboutListActivity paramBaseSongAboutListActivity)
  {
    this.activity = paramBaseSongAboutListActivity;
  }
  
  @Override
  public void call(Object paramObject)
  {
    // The incoming object must be a Song, otherwise this cast throws before anything is saved.
    saveSearchHistory((Song)paramObject);
  }
  
  public void saveSearchHistory(Song paramSong)
  {
    debug.log.Logger.info("call-->保存搜索历史:" + paramSong.songName);
    SearchKeyword.saveSongKeyword(paramSong);
  }
}
