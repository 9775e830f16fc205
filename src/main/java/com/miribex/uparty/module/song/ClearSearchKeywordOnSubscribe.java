package com.miribex.uparty.module.song;

import c.cx;

import com.miribex.model.table.SearchKeyword;

class ClearSearchKeywordOnSubscribe implements c.bh.a_2<Object> {
    final SearchSongActivity activity;

    ClearSearchKeywordOnSubscribe(SearchSongActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(cx<? super Object> subscriber) {
        clearSearchKeywords(subscriber);
    }

    public void clearSearchKeywords(cx<? super Object> subscriber) {
        // The table is emptied before the emission, so a subscriber reacting to onNext sees no
        // keywords. The emitted value is null.
        SearchKeyword.deleteAll();
        subscriber.onNext(null);
    }
}
