/*
 * Click handler that, for any clicked view, opens the song list screen, using the held list
 * activity as the starting context.
 */
package com.miribex.uparty.module.song;

import android.view.View;

class BaseSongAboutClickListener implements View.OnClickListener {
    final BaseSongAboutListActivity activity;

    BaseSongAboutClickListener(BaseSongAboutListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        SongListActivity.start(activity);
    }
}
