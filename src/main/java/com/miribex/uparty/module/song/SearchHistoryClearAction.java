/*
 * Reacts to an emitted item by ignoring its value, resetting the activity's singer state and then
 * making the activity's adapter show suggestions.
 */
package com.miribex.uparty.module.song;

class SearchHistoryClearAction implements rx.functions.Action1<Object> {
    final SearchSongActivity activity;

    SearchHistoryClearAction(SearchSongActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object obj) {
        activity.resetSingerState();
        activity.adapter.showSuggest();
    }
}
