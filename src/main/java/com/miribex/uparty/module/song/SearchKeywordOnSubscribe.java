package com.miribex.uparty.module.song;

import c.cx;

import com.miribex.model.table.SearchKeyword;

import java.util.List;

class SearchKeywordOnSubscribe implements c.bh.a_2<List<SearchKeyword>> {
    final SearchSongActivity activity;

    SearchKeywordOnSubscribe(SearchSongActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(cx<? super List<SearchKeyword>> subscriber) {
        loadSearchKeywords(subscriber);
    }

    /**
     * Emits one list per subscription and calls neither onCompleted nor onError; an exception from
     * the query leaves call.
     */
    public void loadSearchKeywords(cx<? super List<SearchKeyword>> subscriber) {
        subscriber.onNext(SearchKeyword.findSingerAndSongKeywords());
    }
}
