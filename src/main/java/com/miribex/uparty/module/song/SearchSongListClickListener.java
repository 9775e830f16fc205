/*
 * Click handler that, for any clicked view, opens the song list screen from the search activity.
 */
package com.miribex.uparty.module.song;

import android.view.View;

class SearchSongListClickListener implements View.OnClickListener {
    final SearchSongActivity target;

    SearchSongListClickListener(SearchSongActivity target) {
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        SongListActivity.start(target);
    }
}
