package com.miribex.uparty.module.song;

import android.view.KeyEvent;
import android.view.View;

class SearchSongKeyListener implements View.OnKeyListener {
    final SearchSongActivity target;

    SearchSongKeyListener(SearchSongActivity activity) {
        target = activity;
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent event) {
        // Only the up event with this code calls performSearch, so one key press runs
        // one search.
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
            target.performSearch(true);
        }
        // Returning false lets the key event continue to other handlers.
        return false;
    }
}
