package com.miribex.uparty.module.song;

import com.miribex.model.table.SearchKeyword;
import com.miribex.model.table.Singer;

/**
 * Saves a picked singer as a search keyword.
 */
class SearchKeywordHistoryAction
  implements rx.functions.Action1
{
  final BaseSongAboutListActivity activity;
  
  SearchKeywordHistoryAction(BaseSongAboutListActivity paramBaseSongAboutListActivity)
  {
    this.activity = paramBaseSongAboutListActivity;
  }
  
  @Override
  public void call(Object paramObject)
  {
    // The incoming object must be a Singer, otherwise this cast throws before anything is saved.
    saveSearchHistory((Singer)paramObject);
  }
  
  public void saveSearchHistory(Singer paramSinger)
  {
    debug.log.Logger.info("call-->保存搜索历史:" + paramSinger.name);
    SearchKeyword.saveSingerKeyword(paramSinger);
  }
}
