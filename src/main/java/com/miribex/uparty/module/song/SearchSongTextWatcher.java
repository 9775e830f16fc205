/*
 * Text watcher that relays only onTextChanged to SearchSongActivity.onSearchKeywordChanged with
 * the same arguments; the before and after callbacks do nothing.
 */
package com.miribex.uparty.module.song;

import android.text.Editable;
import android.text.TextWatcher;

class SearchSongTextWatcher implements TextWatcher {
final SearchSongActivity$$ViewBinder binder;
final SearchSongActivity activity;
SearchSongTextWatcher(SearchSongActivity$$ViewBinder binder, SearchSongActivity activity) {
this.binder = binder;
this.activity = activity;
}

@Override
public void onTextChanged(CharSequence s, int start, int before, int count) {
    // When this runs, s already holds the edited text, where count new characters starting at
    // start have replaced before old ones.
    activity.onSearchKeywordChanged(s, start, before, count);
}

@Override
public void beforeTextChanged(CharSequence s, int start, int count,
                              int after) {
    
}

@Override
public void afterTextChanged(Editable editable) {
    
}
}
