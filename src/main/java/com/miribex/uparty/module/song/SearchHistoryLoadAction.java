/*
 * Receives a keyword list and logs its size, where a null list logs 0. Only a list that passes
 * isNotEmpty is handed to the activity's adapter, together with the activity as the clear-history
 * listener.
 */
package com.miribex.uparty.module.song;

import com.miribex.model.table.SearchKeyword;
import com.miribex.uparty.util.StringUtils;

import java.util.List;

class SearchHistoryLoadAction implements rx.functions.Action1<List<SearchKeyword>> {
    final SearchSongActivity activity;

    SearchHistoryLoadAction(SearchSongActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(List<SearchKeyword> keywords) {
        loadSearchHistory(keywords);
    }

    public void loadSearchHistory(List<SearchKeyword> keywords) {
        debug.log.Logger.info(new StringBuilder().append("历史搜索关键字:")
                .append(keywords == null ? 0 : keywords.size()).toString());
        // When the list is rejected, the adapter is left untouched and keeps whatever history it
        // showed before.
        if (StringUtils.isNotEmpty(keywords)) {
            activity.adapter.setHistoryKeywords(keywords);
            activity.adapter.setClearHistoryListener(activity);
        }
    }
}
