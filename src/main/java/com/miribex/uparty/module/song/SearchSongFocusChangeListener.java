/*
 * Focus listener that passes every focus gain or loss, with the view and new state unchanged, to
 * SearchSongActivity.onSearchViewFocusChange; unlike the click listeners it has no debounce.
 */
package com.miribex.uparty.module.song;

import android.view.View;

class SearchSongFocusChangeListener implements View.OnFocusChangeListener {
final SearchSongActivity$$ViewBinder binder;
final SearchSongActivity activity;
SearchSongFocusChangeListener(SearchSongActivity$$ViewBinder binder, SearchSongActivity activity) {
this.binder = binder;
this.activity = activity;
}

@Override
public void onFocusChange(View view, boolean hasFocus) {
    activity.onSearchViewFocusChange(view, hasFocus);
}
}
