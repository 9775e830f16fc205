/*
 * Observable source that calls SearchKeyword.deleteAll and then emits one null item. It never
 * calls onCompleted, so a subscriber only sees that single item as its signal to act.
 */
package com.miribex.uparty.module.song;

import rx.Subscriber;

import com.miribex.model.table.SearchKeyword;

class ClearSearchKeywordOnSubscribe implements rx.Observable.OnSubscribe<Object> {
    final SearchSongActivity activity;

    ClearSearchKeywordOnSubscribe(SearchSongActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Subscriber<? super Object> subscriber) {
        clearSearchKeywords(subscriber);
    }

    public void clearSearchKeywords(Subscriber<? super Object> subscriber) {
        SearchKeyword.deleteAll();
        // The null carries no data; SearchHistoryClearAction ignores the value it receives.
        subscriber.onNext(null);
    }
}
