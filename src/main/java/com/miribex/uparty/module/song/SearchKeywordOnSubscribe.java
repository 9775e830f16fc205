/*
 * Observable source that emits the single list returned by SearchKeyword.findSingerAndSongKeywords
 * and never calls onCompleted.
 */
package com.miribex.uparty.module.song;

import rx.Subscriber;

import com.miribex.model.table.SearchKeyword;

import java.util.List;

class SearchKeywordOnSubscribe implements rx.Observable.OnSubscribe<List<SearchKeyword>> {
    final SearchSongActivity activity;

    SearchKeywordOnSubscribe(SearchSongActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Subscriber<? super List<SearchKeyword>> subscriber) {
        loadSearchKeywords(subscriber);
    }

    public void loadSearchKeywords(Subscriber<? super List<SearchKeyword>> subscriber) {
        // The query runs on the subscribing thread, because no scheduler is chosen here.
        subscriber.onNext(SearchKeyword.findSingerAndSongKeywords());
    }
}
