/*
 * Passes the SearchKeyword bound at construction to the adapter's historyKeywordListener. The
 * listener is read when the click happens, so one set after binding still receives it.
 */
package com.miribex.uparty.module.song.adapter;

import android.view.View;

import com.miribex.model.table.SearchKeyword;

class SearchKeywordClickListener implements View.OnClickListener{
    final SearchKeyword keyword;
    final SongListAdapter adapter;
    SearchKeywordClickListener(SongListAdapter adapter,SearchKeyword keyword){
        this.adapter  = adapter;
        this.keyword = keyword;
    }
    @Override
    public void onClick(View v) {
        // With no listener set, the click does nothing.
        if(adapter.historyKeywordListener!=null){
            adapter.historyKeywordListener.onHistoryKeywordClick(keyword);
        }
    }
}
