/*
 * Click handler that, for any clicked view, opens the player controller screen from the search
 * activity.
 */
package com.miribex.uparty.module.song;

import android.view.View;

class SearchSongPlayerClickListener implements View.OnClickListener {
    final SearchSongActivity target;

    SearchSongPlayerClickListener(SearchSongActivity target) {
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        PlayerControllerActivity.startPlayer(target);
    }
}
