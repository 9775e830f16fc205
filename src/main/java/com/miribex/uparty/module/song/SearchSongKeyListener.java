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
        // There is no action check, so both the down and the up event with this code call
        // performSearch.
        if (keyCode == 66) {
            target.performSearch(true);
        }
        // Returning false lets the key event continue to other handlers.
        return false;
    }
}
