/*
 * RxJava action that casts each emitted item to a singer, logs the singer's name and saves the
 * singer as a search keyword history entry; an item that is not a singer fails the cast.
 */
package com.miribex.uparty.module.song;

import com.miribex.model.table.SearchKeyword;
import com.miribex.model.table.Singer;

class SearchKeywordHistoryAction
  implements rx.functions.Action1
{
  final BaseSongAboutListActivity activity;
  
  SearchKeywordHistoryAction(BaseSongAboutListActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void call(Object object)
  {
    saveSearchHistory((Singer)object);
  }
  
  public void saveSearchHistory(Singer singer)
  {
    debug.log.Logger.info("call-->保存搜索历史:" + singer.name);
    SearchKeyword.saveSingerKeyword(singer);
  }
}
